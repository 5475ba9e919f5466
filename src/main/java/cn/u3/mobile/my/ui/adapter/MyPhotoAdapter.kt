/*
 * Binds each PhotoEntity row through data binding. A binding is attached once per created holder,
 * and convert fills it with the item, the activity's ProxyClick and the shared view model.
 */
package cn.u3.mobile.my.ui.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.u3.mobile.commonsdk.app.data.room.entity.PhotoEntity
import cn.u3.mobile.my.R
import cn.u3.mobile.my.databinding.MyPhotoItemBinding
import cn.u3.mobile.my.ui.activity.MyPhotoActivity
import cn.u3.mobile.my.viewmodel.MyPhotoViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MyPhotoAdapter(val mViewModel : MyPhotoViewModel,val proxyClick: MyPhotoActivity.ProxyClick) : BaseQuickAdapter<PhotoEntity, BaseViewHolder>(R.layout.my_photo_item) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: PhotoEntity) {
        // This is null only if the view was never bound, and then the safe calls skip the row.
        with(DataBindingUtil.getBinding<MyPhotoItemBinding>(holder.itemView)){
            this?.itemData = item
            this?.click = proxyClick

            this?.mViewModel = mViewModel

            // Applies the new values now, so a recycled row does not briefly show its previous
            // item.
            this?.executePendingBindings()
        }
    }
}
