/*
 * Works from the sticky ACTION_BATTERY_CHANGED intent: getBatteryInfoIntent fetches it, and the
 * other getters read the level, plug, status and health extras from it. The available-time
 * estimates multiply the capacity by level / 100 and a fixed factor; with a capacity of 4000 and a
 * level of 50, the screen-on estimate is 4000 / 100 * 50 * 0.18 = 360. The capacity is read once,
 * when the object initializes, so it stays 0 for the whole process if reflection failed then.
 */
package cn.u3.mobile.commonsdk.app.utils.deviceinfo

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.blankj.utilcode.util.Utils

// 电池信息等的工具类
object BatteryUtils {

    // 电池总容量/mAh
    private val batteryCapacity: Int = BatteryInfo.getBatteryCapacity()

    // 亮屏使用频率
    private const val screenOnFrequency = 0.18

    // 暗屏使用频率
    private const val screenOffFrequency = 0.86

    // 获取电池信息
    // context.registerReceiver(null,filter); 返回一个捕获过的电池信息
    // 设置 null 获取当前有效的状态，不需要持续的注册
    // 当 状态文所有权电池信息设置为粘性广播，无法通过调用removeStickyBroadcast来删除，
    // 离开该方法后，ACTION_BATTERY_CHANGED当有电池发生变化时，新的Intent也将通过该方法获取
    fun getBatteryInfoIntent(): Intent? = Utils.getApp().applicationContext
            .registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

    /**
     * Integer arithmetic truncates the percentage: a level of 7 on a scale of 15 gives 700 / 15 =
     * 46. A missing level gives 0.
     */
    fun getBatteryPowerPercentage(intent: Intent): Int {
        return intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 /
                intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
    }

    // 从当前Intent中获取充电件范围 ：AC or USB
    fun getBatteryExtraPlugged(intent: Intent): Int = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)

    // 从当前Intent中获取充电状态
    fun getBatteryExtraStatus(intent: Intent): Int = intent.getIntExtra(BatteryManager.EXTRA_STATUS,
        BatteryManager.BATTERY_STATUS_UNKNOWN)

    // 从当前Intent中获取健康状态
    fun getBatteryExtraHealth(intent: Intent): Int = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 100)

    // 获取亮屏可用时间
    fun getScreenOnAvailableTime(level: Int): Int = (batteryCapacity / 100.0 * level * screenOnFrequency).toInt()

    // 获取暗屏可用时间
    fun getScreenOffAvailableTime(level: Int): Int = (batteryCapacity / 100.0 * level * screenOffFrequency).toInt()
}
