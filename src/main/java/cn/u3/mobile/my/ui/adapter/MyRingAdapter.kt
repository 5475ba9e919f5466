/*
 * Binds AudioEntity rows with data binding, giving each one its item, the shared MyRingViewModel
 * and its adapter position. Taps on the row's menu icon go to the activity's ProxyClick with that
 * item. The binding is attached once, when the holder is created, and is looked up again on every
 * convert.
 */
package cn.u3.mobile.my.ui.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.u3.mobile.commonsdk.app.data.room.entity.AudioEntity
import cn.u3.mobile.my.R
import cn.u3.mobile.my.databinding.MyAudioItemBinding
import cn.u3.mobile.my.ui.activity.MyRingActivity
import cn.u3.mobile.my.viewmodel.MyRingViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class MyRingAdapter(val mViewModel : MyRingViewModel, val proxyClick: MyRingActivity.ProxyClick) :
    BaseQuickAdapter<AudioEntity, BaseViewHolder>(R.layout.my_audio_item) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }
    override fun convert(holder: BaseViewHolder, item: AudioEntity) {
        with(DataBindingUtil.getBinding<MyAudioItemBinding>(holder.itemView)) {
            this?.itemData = item
            this?.mViewModel = mViewModel
            // Captured at bind time, so it goes stale if rows shift without being rebound.
            this?.position = holder.bindingAdapterPosition
            this?.executePendingBindings()
        }
        // Replaced on each bind, so the listener holds the row's current item.
        holder.itemView.findViewById<AppCompatImageView>(R.id.my_ring_menu).clickNoRepeat {//菜单
            proxyClick.setOnItemChildClick(item)
        }
    }
}
