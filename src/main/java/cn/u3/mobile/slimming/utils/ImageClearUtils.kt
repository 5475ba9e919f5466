package cn.u3.mobile.slimming.utils

import java.io.File

/**
 * Sets a file's modification time through File.setLastModified. A null path does nothing, and
 * whether the change succeeded is not reported back.
 */
object ImageClearUtils {
    /** 恢复文件原来的修改时间 */
    fun setLastModified(path: String?, time: Long) {
        path?.let { File(it).setLastModified(time) }
    }
}
