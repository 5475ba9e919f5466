/*
 * Key strings for values kept in Hawk storage. HawkValue reads KEY_USER_PRIVACY from this object.
 * The stored string counts, not the constant's name, so changing a value leaves entries saved
 * earlier under the old string.
 */
package cn.u3.mobile.commonsdk.app.utils.cache.hawk

object HawkKey {
    // 是否首次进入软件
    const val DETECT_USER_OPEN_FIRST = "detect_user_open_first"

    // 隐私政策是否确认
    const val KEY_USER_PRIVACY = "key_user_privacy"

    // 保存用户信息的 session_id
    const val KEY_SESSION_ID = "key_session_id"

    // 首次打开app的时间
    const val KEY_DATE_FIRST_OPEN_APP = "key_data_first_open_app"

    // 是否跳过首次进入时的加速操作
    const val KEY_FIRST_JOIN_SKIP = "key_first_join_skip"

    // 应用保存开关是否跳过
    const val KEY_SAVE_SWITCH_SKIP = "key_save_switch_skip"

    // 应用保存最后修改的应用更新时间
    const val KEY_SAVE_V_APP_TIME = "key_save_v_app_time"

    // 应用保存应用更新监听起始点
    const val KEY_SAVE_V_APP_UPDATE = "key_save_v_app_update"

    // 用户排除加速进程列表
    const val KEY_PROCESS_IGNORE_LIST = "process_ignore_list"

    // 图片预览滚动状态
    const val KEY_SCROLL_HINT = "slimming_image_preview_scroll_hint"

    // 图片瘦身最后一次执行日期
    const val KEY_LAST_SLIMMING_DATE = "slimming_last_date"
}
