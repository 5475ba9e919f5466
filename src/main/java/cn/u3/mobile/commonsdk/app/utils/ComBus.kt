package cn.u3.mobile.commonsdk.app.utils

/**
 *   事件总线的事件key
 */
object ComBus {

    /**
     * 一般用于 下载模块的下载数据刷新
     */
    const val REFRESH_DOWNLOAD_DATA = "refresh_download_data"
}
