package cn.u3.mobile.commonsdk.app.utils.file

import com.blankj.utilcode.util.ConvertUtils

object FileOpenUtils {
    /** 字节数转合适的单位，precision 为小数位数 */
    @JvmStatic
    fun byte2FitMemorySize(byteSize: Long, precision: Int): String =
        ConvertUtils.byte2FitMemorySize(byteSize, precision)
}
