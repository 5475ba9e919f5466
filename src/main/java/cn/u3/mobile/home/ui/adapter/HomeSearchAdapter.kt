/*
 * Lists search-history rows by attaching a data binding to each row view when its holder is
 * created. On each bind it hands the SearchHistoryEntity to that binding, so the layout decides
 * what is shown.
 */
package cn.u3.mobile.home.ui.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.u3.mobile.home.R
import cn.u3.mobile.home.data.room.entity.SearchHistoryEntity
import cn.u3.mobile.home.databinding.HomeSearchHistoryItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeSearchAdapter : BaseQuickAdapter<SearchHistoryEntity, BaseViewHolder>(R.layout.home_search_history_item) {

    /**
     * Binding here, once per new holder, lets convert fetch the same binding with getBinding each
     * time a row is reused.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: SearchHistoryEntity) {
        // If the row has no binding, nothing is set. Otherwise the item is applied at once rather
        // than on the next frame.
        DataBindingUtil.getBinding<HomeSearchHistoryItemBinding>(holder.itemView)?.apply {
            itemData = item
        }?.executePendingBindings()
    }
}
