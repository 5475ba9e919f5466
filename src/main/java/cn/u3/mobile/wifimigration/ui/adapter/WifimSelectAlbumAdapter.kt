/*
 * Album rows. Each PhotoAlbumBean is bound to a row and its photoPath is loaded into the cover
 * with Glide. A row tap passes the album to the callback the page supplies.
 */
package cn.u3.mobile.wifimigration.ui.adapter

import android.widget.ImageView
import cn.u3.mobile.wifimigration.R
import cn.u3.mobile.wifimigration.data.bean.PhotoAlbumBean
import cn.u3.mobile.wifimigration.databinding.WifimSelectAlbumItemBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 相册列表：点行进入相册详情
 */
class WifimSelectAlbumAdapter(private val onAlbumClick: (PhotoAlbumBean) -> Unit) :
    BaseQuickAdapter<PhotoAlbumBean, BaseDataBindingHolder<WifimSelectAlbumItemBinding>>(R.layout.wifim_select_album_item) {

    init {
        // Registered once in init. The item is looked up at the tapped position when the tap
        // happens, not captured at bind time.
        setOnItemClickListener { _, _, position -> onAlbumClick(getItem(position)) }
    }

    override fun convert(holder: BaseDataBindingHolder<WifimSelectAlbumItemBinding>, item: PhotoAlbumBean) {
        holder.dataBinding?.apply {
            photoAlbum = item
            executePendingBindings()
        }
        Glide.with(context).load(item.photoPath).into(holder.getView<ImageView>(R.id.wifim_album_item_cover))
    }
}
