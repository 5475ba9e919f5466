/*
 * Shows tool search results in data-bound rows. A binding is attached when each holder is created.
 * On each bind the HomeToolsBean and the row context's Resources are given to it, so the layout
 * can resolve resource values itself.
 */
package cn.u3.mobile.home.ui.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.u3.mobile.commonsdk.app.data.bean.HomeToolsBean
import cn.u3.mobile.home.R
import cn.u3.mobile.home.databinding.HomeSearchRecyclerViewToolItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeSearchToolAdapter : BaseQuickAdapter<HomeToolsBean, BaseViewHolder>(R.layout.home_search_recycler_view_tool_item) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: HomeToolsBean) {
        DataBindingUtil.getBinding<HomeSearchRecyclerViewToolItemBinding>(holder.itemView)?.apply {
            itemData = item
            // Resources come from the row view's own context, so the layout resolves them for that
            // view's configuration.
            resources = context.resources
        }?.executePendingBindings()
    }
}
