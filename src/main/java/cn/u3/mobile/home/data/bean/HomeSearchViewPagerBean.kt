package cn.u3.mobile.home.data.bean

import androidx.fragment.app.Fragment

/**
 * 搜索结果页的一个标签：标题和对应的页面
 */
data class HomeSearchViewPagerBean(val title: String, val fragment: Fragment)
