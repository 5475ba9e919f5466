package cn.u3.mobile.commonsdk.app.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

class ViewPagerUseAdapter(
    private var titles: Array<String>,
    private var enableDestroyItem: Boolean = true
) :
    PagerAdapter() {

    private var pages: List<View>? = null

    open override fun getCount(): Int {
        return titles.size
    }

    open override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    /**
     * Pages are the container's children as first laid out, kept in that order, so a page that
     * destroyItem removed is added back for its own position.
     */
    open override fun instantiateItem(container: ViewGroup, position: Int): Any {
        if (pages == null) pages = List(container.childCount) { container.getChildAt(it) }
        val childAt = pages!![position]
        if (childAt.parent == null) container.addView(childAt)
        return childAt
    }

    open override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        if (enableDestroyItem) {
            container.removeView(any as View)
        }
    }

    /**
     * Titles come from the titles array, whose size also sets the page count.
     */
    open override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
