/*
 * Constant key strings gathered in one object, so that every caller uses exactly the same spelling
 * when it stores or reads a value.
 */
package cn.u3.mobile.commonsdk.app.utils.cache.hawk

object HawkCommon {

    // 首次启动引导页 TAG
    const val firstStartApp: String = "FirstStartApp"
    // Demo 开发调试
    const val isDevelopBuild: String = "isDevelopBuild"
    // 通知设置
    const val notificationSettings: String = "notificationSettings"
}
