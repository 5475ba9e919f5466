/*
 * Binds AudioEntity rows with data binding and the shared MyRingDownloadViewModel. Taps on one
 * icon go to the activity's ProxyClick with the row's item. Every row view gets the same touch
 * listener, taken from onItemTouchListener when the row is bound.
 */
package cn.u3.mobile.my.ui.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.u3.mobile.commonsdk.app.data.room.entity.AudioEntity
import cn.u3.mobile.my.R
import cn.u3.mobile.my.databinding.MyRingDownloadAcItemBinding
import cn.u3.mobile.my.ui.activity.MyRingDownloadActivity
import cn.u3.mobile.my.viewmodel.MyRingDownloadViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class MyRingDownloadAdapter(val mViewModel : MyRingDownloadViewModel, val proxyClick: MyRingDownloadActivity.ProxyClick) :
    BaseQuickAdapter<AudioEntity, BaseViewHolder>(R.layout.my_ring_download_ac_item) {


    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    /**
     * This is read on every bind, so it must be set before rows bind. Rows bound earlier keep the
     * old value, and null removes any listener.
     */
    var onItemTouchListener  : View.OnTouchListener?=null
    override fun convert(holder: BaseViewHolder, item: AudioEntity) {
        with(DataBindingUtil.getBinding<MyRingDownloadAcItemBinding>(holder.itemView)) {
            this?.itemData = item
            this?.mViewModel = mViewModel
            this?.executePendingBindings()
        }
        holder.itemView.setOnTouchListener(onItemTouchListener)
        // Reset on each bind, so the callback carries this row's item rather than the item of the
        // row this view showed before.
        holder.itemView.findViewById<AppCompatImageView>(R.id.my_appcompatimageview14).clickNoRepeat {
            proxyClick.itemChildClick(item)
        }
    }
}
