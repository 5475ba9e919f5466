/*
 * Category rows on the old-device send screen. Each WifiOldSendLoadItem is bound to a row, and a
 * tap on the row's check box goes to the screen's ProxyClick with the item and its position.
 */
package cn.u3.mobile.wifimigration.ui.adapter

import android.view.View
import cn.u3.mobile.wifimigration.R
import cn.u3.mobile.wifimigration.data.bean.WifiOldSendLoadItem
import cn.u3.mobile.wifimigration.databinding.WifimAdapterWifiOldSendItemBinding
import cn.u3.mobile.wifimigration.ui.activity.old_send.WifimigrationOldSendActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 旧机发送分类列表：点行打开选择页，点勾选框整类勾选
 */
class WifiOldSendSelectFileAdapter(private val click: WifimigrationOldSendActivity.ProxyClick) :
    BaseQuickAdapter<WifiOldSendLoadItem, BaseDataBindingHolder<WifimAdapterWifiOldSendItemBinding>>(R.layout.wifim_adapter_wifi_old_send_item) {

    override fun convert(holder: BaseDataBindingHolder<WifimAdapterWifiOldSendItemBinding>, item: WifiOldSendLoadItem) {
        holder.dataBinding?.apply {
            wifiOldSendLoadItem = item
            executePendingBindings()
        }
        // 该类扫描完成后才能勾选
        holder.getView<View>(R.id.wifim_old_send_item_check).setOnClickListener {
            // startScanAllData sets status to 1 once the category has loaded, and until then
            // check-box taps do nothing. The position is read at tap time, so it is current even
            // after rows move.
            if (item.status == 1) click.onItemChildClickListener(item, holder.bindingAdapterPosition)
        }
    }
}
