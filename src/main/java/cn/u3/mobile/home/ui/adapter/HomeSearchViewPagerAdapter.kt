/*
 * Serves view pager pages from a fixed list and returns each bean's stored fragment rather than a
 * new one; only the visible page is resumed.
 */
package cn.u3.mobile.home.ui.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import cn.u3.mobile.home.data.bean.HomeSearchViewPagerBean

class HomeSearchViewPagerAdapter(fm: FragmentManager, private val data: List<HomeSearchViewPagerBean>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = data.size

    override fun getItem(position: Int) = data[position].fragment
}
