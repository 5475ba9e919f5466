/*
 * Binds Permission items into rows with data binding and no click handling. The binding is
 * attached once per created holder, and convert sets the item and applies it at once.
 */
package cn.u3.mobile.my.ui.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.u3.mobile.commonsdk.app.utils.permission.Permission
import cn.u3.mobile.my.R
import cn.u3.mobile.my.databinding.MyPermissionSettingItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PermissionSettingAdapter :
    BaseQuickAdapter<Permission, BaseViewHolder>(R.layout.my_permission_setting_item) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: Permission) {
        // If the binding is null, the safe calls skip the row.
        with(DataBindingUtil.getBinding<MyPermissionSettingItemBinding>(holder.itemView)) {
            this?.itemData = item
            this?.executePendingBindings()
        }
    }
}
