/*
 * Pager adapter that creates no views of its own. instantiateItem takes the pager's existing
 * children and indexes them by position.
 */
package cn.u3.mobile.wifimigration.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * 页面即 ViewPager 在布局中的子 View（按顺序），标题来自 titles。
 * removeOnDestroy 为 true 时离开缓存范围的页面从 ViewPager 中移除。
 */
class WifimViewPagerAdapter(private val titles: Array<String>, private val removeOnDestroy: Boolean) : PagerAdapter() {

    override fun getCount(): Int = titles.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    //布局中的页面，第一次实例化时按顺序记下
    private var pages: List<View>? = null

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The children are snapshotted once, because removing a page changes childCount and the
        // child order. For example, with 3 children and page 0 removed, position 1 still maps to
        // the second original view.
        val page = (pages ?: List(container.childCount) { container.getChildAt(it) }.also { pages = it })[position]
        // A page that was never removed is not added again. Adding a view that already has a
        // parent throws an exception.
        if (page.parent == null) container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        if (removeOnDestroy) container.removeView(any as View)
    }

    /**
     * Each page object is the view itself, so comparing identity is enough.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean = view === any
}
