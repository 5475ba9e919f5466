package cn.u3.mobile.slimming.data.mode

/** 视频压缩选项：名称、预计分钟数、预计压缩后大小 */
class CompressSize(val modeName: String, val time: Int, val space: Long, var check: Boolean)
