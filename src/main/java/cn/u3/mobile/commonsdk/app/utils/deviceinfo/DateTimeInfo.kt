package cn.u3.mobile.commonsdk.app.utils.deviceinfo

import java.util.TimeZone

object DateTimeInfo {
    fun getTimeZone(): String {
        val zone = TimeZone.getDefault()
        return "${zone.getDisplayName(false, TimeZone.SHORT)} ${zone.id}"
    }
}
