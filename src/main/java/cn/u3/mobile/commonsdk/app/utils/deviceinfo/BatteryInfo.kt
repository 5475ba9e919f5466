/*
 * Reads the current charge percentage from BatteryManager and the rated battery capacity through
 * the hidden PowerProfile class by reflection. It also maps BatteryManager status and health codes
 * to localized strings. The two mapping methods are plain lookups on codes read elsewhere, such as
 * the EXTRA_STATUS and EXTRA_HEALTH values that BatteryUtils takes from the battery intent.
 */
package cn.u3.mobile.commonsdk.app.utils.deviceinfo

import android.content.Context
import android.os.BatteryManager
import cn.u3.mobile.commonsdk.R
import com.blankj.utilcode.util.Utils

/**
 * Battery Information
 *
 */
// 设备电池信息工具类
object BatteryInfo {
    // 得到当前电量
    fun getBatteryLevel(): Int {
        // BATTERY_PROPERTY_CAPACITY is the remaining charge as a whole percent of full.
        val batteryManager = Utils.getApp().getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // 电池电量百分比
        return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    // 得到电池容量
    fun getBatteryCapacity(): Int {
        // PowerProfile is built with the application context, and its getBatteryCapacity result is
        // read as a Double. Any failure, such as a missing class or method, leaves 0.0. The value
        // is truncated on return, so 3999.9 becomes 3999.
        val mPowerProfile: Any
        var batteryCapacity = 0.0
        try {
            mPowerProfile =
                Class.forName("com.android.internal.os.PowerProfile").getConstructor(Context::class.java)
                    .newInstance(Utils.getApp())
            batteryCapacity = Class.forName("com.android.internal.os.PowerProfile")
                .getMethod("getBatteryCapacity")
                .invoke(mPowerProfile) as Double
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return batteryCapacity.toInt()
    }

    // 获取电池状态
    fun getBatteryStatus(status: Int): String {
        // Each known status code maps to its string resource, and a failing resource lookup yields
        // an empty string.
        return when (status) {
            BatteryManager.BATTERY_STATUS_CHARGING -> try {
                Utils.getApp().getString(R.string.battery_status_charging)
            }
            catch (e: Exception) { "" }

            BatteryManager.BATTERY_STATUS_DISCHARGING -> try {
                Utils.getApp().getString(R.string.battery_status_discharging)
            }
            catch (e: Exception) { "" }

            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> try {
                Utils.getApp().getString(R.string.battery_status_not_charging)
            }
            catch (e: Exception) { "" }

            BatteryManager.BATTERY_STATUS_FULL -> try {
                Utils.getApp().getString(R.string.battery_status_full)
            }
            catch (e: Exception) { "" }

            // This lookup has no try around it, so an exception from getString here reaches the
            // caller.
            BatteryManager.BATTERY_STATUS_UNKNOWN -> Utils.getApp().getString(R.string.battery_status_unknown)

            else -> try {
                Utils.getApp().getString(R.string.battery_status_default)
            }
            catch (e: Exception) { "" }
        }
    }

    // 获取电池健康状况
    fun getHealthStatus(status: Int): String {
        // Health codes follow the same pattern: each listed constant maps to its string, and a
        // failed lookup gives an empty string.
        return when (status) {
            BatteryManager.BATTERY_HEALTH_DEAD -> try {
                Utils.getApp().getString(R.string.battery_health_dead)
            }
            catch (e: Exception) { "" }

            BatteryManager.BATTERY_HEALTH_OVERHEAT -> try {
                Utils.getApp().getString(R.string.battery_health_overheat)
            }
            catch (e: Exception) { "" }

            BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> try {
                Utils.getApp().getString(R.string.battery_health_over_voltage)
            }
            catch (e: Exception) { "" }

            BatteryManager.BATTERY_HEALTH_GOOD -> try {
                Utils.getApp().getString(R.string.battery_health_good)
            }
            catch (e: Exception) { "" }

            BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> try {
                Utils.getApp().getString(R.string.battery_health_unspecified_failure)
            }
            catch (e: Exception) { "" }

            BatteryManager.BATTERY_HEALTH_UNKNOWN -> try {
                Utils.getApp().getString(R.string.battery_health_unknown)
            }
            catch (e: Exception) { "" }

            else -> try {
                // Codes not listed above, such as BATTERY_HEALTH_COLD or the 100 that BatteryUtils
                // substitutes when EXTRA_HEALTH is absent, get the default string.
                Utils.getApp().getString(R.string.battery_health_default)
            }
            catch (e: Exception) { "" }
        }
    }
}
