package cn.u3.mobile.device.ui.binding

import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.u3.mobile.device.data.bean.DeviceTab
import com.google.android.material.tabs.TabLayout

/**
 * 设备信息的标签栏与页面
 */
object DeviceTabBindingAdapter {

    /**
     * 以 tabs 的页面填充 viewPager，并以其标题作标签；所有页面常驻，各页只初始化一次
     */
    @BindingAdapter(value = ["deviceTabs", "deviceTabPager"])
    @JvmStatic
    fun bindTabs(tabLayout: TabLayout, tabs: List<DeviceTab>?, viewPager: ViewPager) {
        if (tabs.isNullOrEmpty()) return
        val manager = (tabLayout.context as FragmentActivity).supportFragmentManager
        viewPager.offscreenPageLimit = tabs.size
        viewPager.adapter = object : FragmentPagerAdapter(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = tabs.size
            override fun getItem(position: Int) = tabs[position].fragment
            override fun getPageTitle(position: Int) = tabs[position].title
        }
        tabLayout.setupWithViewPager(viewPager)
    }
}
