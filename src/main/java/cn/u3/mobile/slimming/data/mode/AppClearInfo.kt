package cn.u3.mobile.slimming.data.mode

/** 应用存储明细的一行：名称、大小、在占比条中的颜色 */
class AppClearInfo(val name: String, val size: Long, val color: Int)
