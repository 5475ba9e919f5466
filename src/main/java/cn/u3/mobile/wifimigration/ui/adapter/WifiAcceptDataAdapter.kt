/*
 * Row adapter that binds each WifiOldSendLoadItem to the data variable of the accept-item layout.
 * It is open so that WifiSendDataAdapter can reuse the same rows for send progress.
 */
package cn.u3.mobile.wifimigration.ui.adapter

import cn.u3.mobile.wifimigration.R
import cn.u3.mobile.wifimigration.data.bean.WifiOldSendLoadItem
import cn.u3.mobile.wifimigration.databinding.WifimAcceptDataItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 接收进度：每类一行
 */
open class WifiAcceptDataAdapter :
    BaseQuickAdapter<WifiOldSendLoadItem, BaseDataBindingHolder<WifimAcceptDataItemBinding>>(R.layout.wifim_accept_data_item) {

    override fun convert(holder: BaseDataBindingHolder<WifimAcceptDataItemBinding>, item: WifiOldSendLoadItem) {
        holder.dataBinding?.apply {
            data = item
            // Applies the binding at once rather than on the next frame.
            executePendingBindings()
        }
    }
}
