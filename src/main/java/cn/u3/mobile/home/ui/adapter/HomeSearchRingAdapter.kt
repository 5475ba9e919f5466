/*
 * Shows ringtone search results through data-bound rows and passes taps on a row's menu icon to
 * the fragment's ProxyClick. Each holder gets its binding when created. Each bind sets the item
 * and its adapter position, then sets the menu click listener again for the item the row now
 * holds.
 */
package cn.u3.mobile.home.ui.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.u3.mobile.commonsdk.app.data.bean.RingtoneItem
import cn.u3.mobile.home.R
import cn.u3.mobile.home.databinding.HomeSearchRecyclerViewRingItemBinding
import cn.u3.mobile.home.ui.fragment.search.HomeSearchRingFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class HomeSearchRingAdapter(val proxyClick: HomeSearchRingFragment.ProxyClick) : BaseQuickAdapter<RingtoneItem, BaseViewHolder>(R.layout.home_search_recycler_view_ring_item) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: RingtoneItem) {
        DataBindingUtil.getBinding<HomeSearchRecyclerViewRingItemBinding>(holder.itemView)?.apply {
            itemData = item
            // The layout also gets the row's current adapter position, read when the row is bound.
            position = holder.bindingAdapterPosition
        }?.executePendingBindings()

        // The listener is replaced on every bind, so a recycled row reports the item it now shows.
        // clickNoRepeat drops taps that repeat too quickly.
        holder.itemView.findViewById<AppCompatImageView>(R.id.home_search_ring_menu).clickNoRepeat {
            proxyClick.setOnItemChildClick(item)
        }
    }
}
