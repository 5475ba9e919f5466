/*
 * Formats and parses dates with SimpleDateFormat in the default locale and time zone, compares
 * yyyy年MM月 month strings, and tests whether the time between two timestamps exceeds a threshold. A
 * new formatter is built on each call rather than shared.
 */
package cn.u3.mobile.commonsdk.app.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

object DateUtils {
    /**
     * yyyy-mm-dd hh:mm:ss
     */
    const val FORMAT_YEAR_MONTH_DAY_HOUR_MIN_SECOND = "yyyy-MM-dd HH:mm:ss"
    const val FORMAT_HOUR_MIN_SECOND = "HH:mm:ss"
    const val FORMAT_YEAR_MONTH_DAY = "yyyy-MM-dd"
    const val FORMAT_YEAR_MONTH = "yyyy年MM月"

    fun getDateToString(milSecond: Long, pattern: String?): String {
        var date0 = Date(milSecond)
        var simpleDateFormat = SimpleDateFormat(pattern)
        return simpleDateFormat.format(date0)
    }

    fun getStringToDate(dateString: String, pattern: String): Long {
        var simpleDateFormat = SimpleDateFormat(pattern)
        var date = Date()
        try {
            // On a parse error date keeps its initial value, so the current time is returned; e.g.
            // "abc" yields now instead of failing.
            date = simpleDateFormat.parse(dateString) as Date
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date.time
    }


    /**
     * 比较 20xx年xx月
     */
    fun parseDate(dateString1: String?, dateString2: String?): Boolean {
        var simpleDateFormat = SimpleDateFormat(FORMAT_YEAR_MONTH)
        try {
            val one = simpleDateFormat.parse(dateString1)
            val two = simpleDateFormat.parse(dateString2)
            // True when both strings name the same month; a null or unparseable argument gives
            // false.
            return one.time == two.time
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 比较 20xx年xx月 dateString1时间 < dateString2时间 如 2018  < 2019
     */
    fun parse2Date(dateString1: String?, dateString2: String?): Boolean {
        var simpleDateFormat = SimpleDateFormat(FORMAT_YEAR_MONTH)
        try {
            val one = simpleDateFormat.parse(dateString1)
            val two = simpleDateFormat.parse(dateString2)
            // True only if the first month is strictly earlier. Equal months, or a value that
            // cannot be parsed or is null, give false.
            return one.time < two.time
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun parse2DateDiffValue(startTime: Long, day: Int): Boolean {
        // Both times are cut to whole seconds and compared with day days of seconds; day 1 needs
        // more than 86400 seconds, so exactly one day gives false.
        var originTime = startTime / 1000
        var currentTime = System.currentTimeMillis() / 1000
        return currentTime - originTime > 24 * 60 * 60 * day
    }

    /**
     * 指定的时间戳 与结束时间的差值 超过 diffValue（默认一周）就返回true
     */
    fun parse2DateDiffValue(
        startTime: Long,
        endTime: Long = System.currentTimeMillis(),
        diffValue: Long = 24 * 60 * 60 * 7 * 1000
    ): Boolean {

        // Formatting to second precision and parsing back drops milliseconds, e.g. start 1500 ms
        // and end 2999 ms become 1000 and 2000, a 1000 ms difference.
        val sdf = SimpleDateFormat(FORMAT_YEAR_MONTH_DAY_HOUR_MIN_SECOND)
        val sd1 = sdf.format(startTime)
        val sd2 = sdf.format(endTime)
        val format = SimpleDateFormat(FORMAT_YEAR_MONTH_DAY_HOUR_MIN_SECOND)
        try {
            val d1 = format.parse(sd1)
            val d2 = format.parse(sd2)
            val longValue = d2.time - d1.time
            Logger.d("时间戳差值：$longValue")
            // Strictly greater: with the defaults, exactly seven days (604800000 ms) gives false.
            if (longValue > diffValue) {
                //差值 大于 diffValue
                return true
            } else {
                //差值 不大于 diffValue
                return false
            }
        } catch (e: ParseException) {
            e.printStackTrace()

            Logger.d("转换时间失败 --------->$e")
            return false
        }

    }

    fun parse2DateDiffValue(startTime: Long): Boolean {
        return parse2DateDiffValue(startTime, System.currentTimeMillis(), 24 * 60 * 60 * 7 * 1000)
    }

    /**
     * A Long second argument resolves here, while an Int one, such as 3, resolves to the day-count
     * overload.
     */
    fun parse2DateDiffValue(startTime: Long, endTime: Long): Boolean {
        return parse2DateDiffValue(startTime, endTime, 24 * 60 * 60 * 7 * 1000)
    }

}
