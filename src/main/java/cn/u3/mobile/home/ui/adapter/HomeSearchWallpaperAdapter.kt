/*
 * Shows wallpaper search results in data-bound rows. The binding is created with each holder, and
 * each bind passes the WallpaperItem to the layout, leaving all display logic to the binding
 * expressions.
 */
package cn.u3.mobile.home.ui.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.u3.mobile.commonsdk.app.data.bean.WallpaperItem
import cn.u3.mobile.home.R
import cn.u3.mobile.home.databinding.HomeSearchRecyclerViewWallpaperItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeSearchWallpaperAdapter : BaseQuickAdapter<WallpaperItem, BaseViewHolder>(R.layout.home_search_recycler_view_wallpaper_item) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: WallpaperItem) {
        // The binding is looked up again on every bind. The new item is applied at once so a
        // reused row does not keep the previous wallpaper.
        DataBindingUtil.getBinding<HomeSearchRecyclerViewWallpaperItemBinding>(holder.itemView)?.apply {
            itemData = item
        }?.executePendingBindings()
    }
}
