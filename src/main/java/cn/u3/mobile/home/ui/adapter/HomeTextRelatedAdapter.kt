/*
 * Lists related words: each new view holder gets its binding attached once, and convert reuses
 * that binding.
 */
package cn.u3.mobile.home.ui.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.u3.mobile.home.R
import cn.u3.mobile.home.databinding.HomeTextRelatedItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeTextRelatedAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.home_text_related_item) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        // Binds now, not on the next frame, so a recycled row shows its new word at once; a row
        // with no binding is skipped.
        DataBindingUtil.getBinding<HomeTextRelatedItemBinding>(holder.itemView)?.apply {
            itemData = item
        }?.executePendingBindings()
    }
}
