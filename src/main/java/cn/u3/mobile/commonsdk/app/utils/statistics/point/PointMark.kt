package cn.u3.mobile.commonsdk.app.utils.statistics.point

/**
 * 埋点的点位 id
 */
object PointMark {
    /** 尝试连接设备（connecttype：1 外部启动，2 扫码，3 手动输入） */
    const val ANDROID_CONNECT_TRY_CONNECT = 42001
    /** 每日活跃 */
    const val ANDROID_DAY_ACTIVE_REPORT = 40001.0
    /** 10 秒心跳 */
    const val ANDROID_HEARTBEAT_RESULT = 40002.0
    /** 崩溃日志 */
    const val ANDROID_ERROR_RESULT = 40003.0
}
