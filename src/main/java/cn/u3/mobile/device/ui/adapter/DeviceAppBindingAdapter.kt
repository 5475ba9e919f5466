/*
 * Shows installed apps as a two-level tree. Group nodes use item type 0 and the group layout, and
 * every other node uses type 1 and the child layout. Both row kinds share one provider class that
 * binds each node as BR.data. Clicks go to the NodeAdapterProxyClick, and a group click also
 * toggles expansion.
 */
package cn.u3.mobile.device.ui.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.u3.mobile.commonsdk.app.ui.adapter.click.NodeAdapterProxyClick
import cn.u3.mobile.device.BR
import cn.u3.mobile.device.R
import cn.u3.mobile.device.data.bean.DeviceAppGroup
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 已安装应用：分组（类型 0，点击展开/收起）与应用（类型 1，点击交给 proxyClick 及其分组）
 */
class DeviceAppBindingAdapter(proxyClick: NodeAdapterProxyClick) : BaseNodeAdapter() {

    init {
        addNodeProvider(AppProvider(0, R.layout.device_adapter_app_group_new) { node, position ->
            expandOrCollapse(position)
            proxyClick.nodeCheckClick1(node)
        })
        addNodeProvider(AppProvider(1, R.layout.device_adapter_app_child_new) { node, position ->
            proxyClick.nodeCheckClick2(data[findParentNode(position)], node)
        })
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int =
        if (data[position] is DeviceAppGroup) 0 else 1

    private class AppProvider(
        override val itemViewType: Int,
        override val layoutId: Int,
        private val click: (BaseNode, Int) -> Unit
    ) : BaseNodeProvider() {

        override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
            DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        }

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            DataBindingUtil.getBinding<ViewDataBinding>(helper.itemView)?.apply {
                setVariable(BR.data, item)
                // Running the bindings at once shows the new node in this pass rather than on the
                // next frame, which matters when a recycled row is reused.
                executePendingBindings()
            }
        }

        override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
            click(data, position)
        }
    }
}
