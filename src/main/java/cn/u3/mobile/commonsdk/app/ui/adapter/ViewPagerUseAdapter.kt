package cn.u3.mobile.commonsdk.app.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

class ViewPagerUseAdapter(
    private var bindings: Array<String>,
    private var enableDestroyItem: Boolean = true
) :
    PagerAdapter() {

    open override fun getCount(): Int {
        return bindings.size
    }

    open override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    /**
     * Pages are the container's existing children; position must index an already added child, or
     * the non-null assertion throws.
     */
    open override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val childAt: View? = container.getChildAt(position)
        return childAt!!
    }

    open override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        if (enableDestroyItem) {
            container.removeView(any as View)
        }
    }

    /**
     * Titles come from bindings, whose size also sets the page count.
     */
    open override fun getPageTitle(position: Int): CharSequence? {
        return bindings[position]
    }
}
