/*
 * Sets up a ViewPager2 with two swipeable pages whose fragments are resolved from navigation
 * routes, returning the same pager for chaining.
 */
package cn.u3.mobile.utils.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.u3.mobile.commonsdk.app.ext.navigation

/**
 * 底部tab绑定viewpager
 */
fun ViewPager2.initMain(activity: FragmentActivity): ViewPager2 {
    this.isUserInputEnabled = true
    // 预加载页面数
    this.offscreenPageLimit = 4
    this.adapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            // 这个fragment的实现， 会有2个 fragment 切换
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    navigation("/home/HomeFragment") as Fragment
                }
                1 -> {
                    navigation("/my/MyFragment") as Fragment
                }
                else -> {
                    navigation("/home/HomeFragment") as Fragment
                }
            }
        }
    }
    return this
}
