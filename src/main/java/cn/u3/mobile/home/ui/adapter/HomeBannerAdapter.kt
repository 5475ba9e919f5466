/*
 * Supplies the banner carousel's pages as full-size, center-cropped image views. Every page shows
 * the same home_poster drawable, whatever its BannerBean holds. The holder only keeps the image
 * view that onCreateHolder builds and onBindView fills.
 */
package cn.u3.mobile.home.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.u3.mobile.home.R
import cn.u3.mobile.home.data.bean.BannerBean
import com.youth.banner.adapter.BannerAdapter

class HomeBannerAdapter(datas: MutableList<BannerBean>?) : BannerAdapter<BannerBean, HomeBannerAdapter.BannerViewHolder>(datas) {

    /**
     * The parent must not be null, because its context creates the image view; it fills the page
     * and crops the image to cover it.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int) = BannerViewHolder(ImageView(parent!!.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.CENTER_CROP
    })

    override fun onBindView(holder: BannerViewHolder?, data: BannerBean?, position: Int, size: Int) {
        // Only a drawable resource is set, so data, position and size do not change what the page
        // shows.
        holder?.imageView?.setImageResource(R.drawable.home_poster)
    }

    class BannerViewHolder(var imageView: ImageView) : RecyclerView.ViewHolder(imageView) {
    }

}
