/*
 * Supplies ViewPager pages for photo preview: one ScrollImageView per item, loaded with Glide from
 * the item's file path, all sharing one scroll listener. The list is kept by reference, so items
 * removed from it elsewhere change getCount at the next notifyDataSetChanged.
 */
package cn.u3.mobile.slimming.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.u3.mobile.slimming.data.mode.ImageChild
import cn.u3.mobile.slimming.ui.view.ScrollImageView
import com.bumptech.glide.Glide
import kotlin.math.abs
import kotlin.math.min

/**
 * 图片预览的翻页：每页一张可上滑删除的图片；isRecycle（回收站预览）时不能上滑删除
 */
class PreviewPagerAdapter(
    private val data: List<ImageChild>,
    private val onScroll: ScrollImageView.OnScrollChangedListener,
    private val isRecycle: Boolean
) : PagerAdapter() {

    override fun getCount() = data.size

    /**
     * Each page's view is its own key, because instantiateItem returns the view.
     */
    override fun isViewFromObject(view: View, any: Any) = view == any

    /** 删除后所有页重建 */
    override fun getItemPosition(any: Any) = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = ScrollImageView(container.context)
        view.setIntercept(isRecycle)
        view.setOnScrollChangedListener(onScroll)
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // position indexes the held list directly, so the list must not shrink between
        // notifyDataSetChanged and page creation.
        Glide.with(view).load(data[position].filePath).into(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }

    companion object {
        /** 两侧的页略微缩小 */
        val pageTransformer = ViewPager.PageTransformer { page, position ->
            val scale = 1f - 0.1f * min(1f, abs(position))
            // The scale is 1 at the centre, 0.95 at an offset of 0.5, and 0.9 at one page away or
            // further, since the offset is capped at 1.
            page.scaleX = scale
            page.scaleY = scale
        }

        /** 翻页时回调当前页 */
        fun setViewPagerScroll(viewPager: ViewPager, selected: (Int) -> Unit) {
            // Only onPageSelected is overridden. The listener is added rather than set, so calling
            // this twice reports each selection twice.
            viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) = selected(position)
            })
        }
    }
}
