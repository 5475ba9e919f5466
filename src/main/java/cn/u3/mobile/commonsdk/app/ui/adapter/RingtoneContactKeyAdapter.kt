/*
 * Binds each ContactInfo item to a row by setting the data binding, the contact head image when a
 * bitmap is present, and two click handlers. Both handlers report the clicked view and the row's
 * adapter position to one listener. setOnTransferPosListener must be called before any click,
 * because onItemClick is lateinit.
 */
package cn.u3.mobile.commonsdk.app.ui.adapter

import android.graphics.Bitmap

import cn.u3.mobile.commonsdk.R
import cn.u3.mobile.commonsdk.app.data.bean.ContactInfo
import cn.u3.mobile.commonsdk.app.utils.view.recyclerview.adapter.BaseBindingQuickAdapter
import cn.u3.mobile.commonsdk.databinding.AdapterRingtoneContactKeyBinding

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RingtoneContactKeyAdapter :
    BaseBindingQuickAdapter<ContactInfo, AdapterRingtoneContactKeyBinding>(
        R.layout.adapter_ringtone_contact_key
    ) {

    lateinit var onItemClick: OnTransferPosListener

    /**
     * 传递点击位置监听
     */
    fun setOnTransferPosListener(onTransferPosListener: OnTransferPosListener): RingtoneContactKeyAdapter {
        this.onItemClick = onTransferPosListener
        return this
    }

    override fun convertHolder(holder: BaseViewHolder, item: ContactInfo) {
        binding.datas = item
        val bit: Bitmap? = item.drawable;
        bit?.let {
            binding.ringtoneContactHead.setImageBitmap(bit);
        }
        // bindingAdapterPosition is read when the click happens, so it gives the row's current
        // position rather than its position at bind time.
        binding.ringtoneContactAdapterCl.setOnClickListener { v -> onItemClick.OnPosition(v, holder.bindingAdapterPosition) }
        binding.ringtoneContactRadio.setOnClickListener { v -> onItemClick.OnPosition(v, holder.bindingAdapterPosition) }
    }

}
