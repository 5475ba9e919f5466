package cn.u3.mobile.device.data.bean

import androidx.fragment.app.Fragment

/**
 * 一个标签页：标题与页面
 */
data class DeviceTab(val title: String, val fragment: Fragment)
