/*
 * Describes the device's sensors through the SensorManager obtained from the application returned
 * by Utils.getApp(). getSensorList serialises every sensor reported for TYPE_ALL into a JSON array
 * string. type2SensorName maps a Sensor type constant to a localized string resource. The two
 * methods keep no state and are independent, though the sensorType values in the JSON are the same
 * ints type2SensorName accepts, so a caller can label list entries with it.
 */
package cn.u3.mobile.commonsdk.app.utils.deviceinfo

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager

import cn.u3.mobile.commonsdk.R

import com.blankj.utilcode.util.Utils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * @Description:
 * 传感器工具类
 *
 * @see Sensor
 */
object SensorUtils
{

    /**
     * 获取本机支持的传感器列表，以JSON数组字符串返回
     */
    @Throws(JSONException::class)
    fun getSensorList():String{
        val mContext = Utils.getApp()
        //获取传感器管理服务
        val sensorManager = mContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager;
        //获取当前手机支持所有感应器
        val mListSensor =sensorManager.getSensorList(Sensor.TYPE_ALL)
        // Each sensor becomes one object in list order, so two sensors give "[{...},{...}]" and
        // none gives "[]".
        val arr = JSONArray()
        mListSensor.forEach {
            val item = JSONObject()
            // sensorType is the raw int constant; sensorPower is the float from getPower, in
            // milliamps.
            item.put("sensorType",it.type)
            item.put("sensorName",it.name)
            item.put("sensorVendor",it.vendor)
            // JSONObject.put throws JSONException for a NaN or infinite number, which is what the
            // @Throws annotation on this method declares.
            item.put("sensorPower",it.power)
            arr.put(item)
        }
       // Serialised compactly with no indentation.
       return arr.toString()
    }

    /**
     * 传感器类型转化为具体对应类型，未知类型返回spare
     */
    fun type2SensorName( type:Int, spare:String):String {
        // Each listed constant returns its own string resource, or "" if the lookup throws, for
        // example when the resource cannot be found. Types with no branch fall through to spare,
        // so type2SensorName(Sensor.TYPE_LIGHT, "x") yields the sensor_light text, while a
        // vendor-defined type number yields "x".
        when (type) {
            Sensor.TYPE_ACCELEROMETER -> return try {
                Utils.getApp().getString(R.string.sensor_accelerometer)
            } catch (e: Exception) {
                "";
            }
            Sensor.TYPE_AMBIENT_TEMPERATURE -> return try {
                Utils.getApp().getString(R.string.sensor_ambient_temperature)
            } catch (e: Exception) {
                "";
            }
            Sensor.TYPE_GAME_ROTATION_VECTOR -> return try {
                Utils.getApp().getString(R.string.sensor_game_rotation_vector)
            } catch (e: Exception) {
                "";
            }
            Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR -> return try {
                Utils.getApp().getString(R.string.sensor_geomagnetic_rotation_vector)
            } catch (e: Exception) {
                "";
            }
            Sensor.TYPE_GRAVITY -> return try {
                Utils.getApp().getString(R.string.sensor_gravity)
            } catch (e: Exception) {
                "";
            }
            Sensor.TYPE_GYROSCOPE -> return try {
                Utils.getApp().getString(R.string.sensor_gyroscope)
            } catch (e: Exception) {
                "";
            }
            // Uncalibrated variants have their own resources, separate from their calibrated
            // counterparts.
            Sensor.TYPE_GYROSCOPE_UNCALIBRATED -> return try {
                Utils.getApp().getString(R.string.sensor_gyroscope_uncalibrated)
            } catch (e: Exception) {
                "";
            }
            Sensor.TYPE_HEART_RATE -> return try {
                Utils.getApp().getString(R.string.sensor_heart_rate)
            } catch (e: Exception) {
                "";
            }
            Sensor.TYPE_LIGHT -> return try {
                Utils.getApp().getString(R.string.sensor_light)
            } catch (e: Exception) {
                "";
            }
            Sensor.TYPE_LINEAR_ACCELERATION -> return try {
                Utils.getApp().getString(R.string.sensor_linear_acceleration)
            } catch (e: Exception) {
                "";
            }
            Sensor.TYPE_MAGNETIC_FIELD -> return try {
                Utils.getApp().getString(R.string.sensor_magnetic_field)
            } catch (e: Exception) {
                "";
            }
            Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED -> return try {
                Utils.getApp().getString(R.string.sensor_magnetic_field_uncalibrated)
            } catch (e: Exception) {
                "";
            }
            // Sensor type constants are compile-time ints, so listing newer types here needs no
            // runtime API-level check.
            Sensor.TYPE_MOTION_DETECT -> return try {
                Utils.getApp().getString(R.string.sensor_motion_detect)
            } catch (e: Exception) {
                "";
            }
            // TYPE_ORIENTATION is a deprecated platform constant that is still matched here, so
            // older devices reporting it get a name.
            Sensor.TYPE_ORIENTATION -> return try {
                Utils.getApp().getString(R.string.sensor_orientation)
            } catch (e: Exception) {
                "";
            }
            Sensor.TYPE_POSE_6DOF -> return try {
                Utils.getApp().getString(R.string.sensor_pose_6dof)
            } catch (e: Exception) {
                "";
            }
            Sensor.TYPE_PRESSURE -> return try {
                Utils.getApp().getString(R.string.sensor_pressure)
            } catch (e: Exception) {
                "";
            }
            Sensor.TYPE_PROXIMITY -> return try {
                Utils.getApp().getString(R.string.sensor_proximity)
            } catch (e: Exception) {
                "";
            }
            Sensor.TYPE_RELATIVE_HUMIDITY -> return try {
                Utils.getApp().getString(R.string.sensor_relative_humidity)
            } catch (e: Exception) {
                "";
            }
            Sensor.TYPE_ROTATION_VECTOR -> return try {
                Utils.getApp().getString(R.string.sensor_rotation_vector)
            } catch (e: Exception) {
                "";
            }
            Sensor.TYPE_SIGNIFICANT_MOTION -> return try {
                Utils.getApp().getString(R.string.sensor_significant_motion)
            } catch (e: Exception) {
                "";
            }

            Sensor.TYPE_STATIONARY_DETECT -> return try {
                Utils.getApp().getString(R.string.sensor_stationary_detect)
            } catch (e: Exception) {
                "";
            }

            Sensor.TYPE_STEP_COUNTER -> return try {
                Utils.getApp().getString(R.string.sensor_step_counter)
            } catch (e: Exception) {
                "";
            }

            Sensor.TYPE_STEP_DETECTOR -> return try {
                Utils.getApp().getString(R.string.sensor_step_detector)
            } catch (e: Exception) {
                "";
            }

            // TYPE_TEMPERATURE is the deprecated predecessor of TYPE_AMBIENT_TEMPERATURE, and the
            // two map to different resources.
            Sensor.TYPE_TEMPERATURE -> return try {
                Utils.getApp().getString(R.string.sensor_temperature)
            } catch (e: Exception) {
                "";
            }

        }
        // Reached only when no branch matched; a failed resource lookup in a matched branch
        // returns "" instead of spare.
        return spare
    }
}
