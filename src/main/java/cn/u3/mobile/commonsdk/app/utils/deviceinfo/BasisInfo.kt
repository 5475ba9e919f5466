/*
 * Reads device details: the baseband version through reflection on android.os.SystemProperties,
 * the kernel version from /proc/version, whether su binaries are present, and the highest OpenGL
 * ES version from ActivityManager. The methods share no state. getLinuxKernelInfo returns nothing
 * and only logs what it parses. The other methods mostly log failures and return an empty string
 * or false instead of throwing.
 */
package cn.u3.mobile.commonsdk.app.utils.deviceinfo

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ConfigurationInfo
import cn.u3.mobile.commonsdk.app.utils.Logger
import com.blankj.utilcode.util.Utils
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Method

object BasisInfo {
    // 设备获取基带
    fun getBaseBandVersion(): String = getSystemPropertyByReflect("gsm.version.baseband", "no message")

    /**
     * Calls the hidden static SystemProperties.get(key, default) by reflection. An unset property
     * yields defaultValue, but any reflection failure is logged and yields an empty string
     * instead.
     */
    private fun getSystemPropertyByReflect(key: String, defaultValue: String): String {
        try {
            val clazz = Class.forName("android.os.SystemProperties")
            val getMethod: Method = clazz.getMethod("get", *arrayOf<Class<*>>(String::class.java, String::class.java))
            return getMethod.invoke(clazz, *arrayOf(key, defaultValue)) as String
        } catch (e: Exception) {
            Logger.d("deviceInfo >>> $e")
        }
        return ""
    }

    // 获取内核版本 Kernel Version
    fun getKernelVersion(): String {
        var kernelVersion: String? = null
        // Only the first line is read, and it is cut before the first "(". For example, "Linux
        // version 4.14.117 (builder@host) #1 SMP" gives "Linux version 4.14.117 ".
        kernelVersion = try {
            val reader = FileReader("/proc/version")
            val br = BufferedReader(reader)
            val readLine: String = br.readLine()
            br.close()
            Logger.d("readLine >>>> $readLine")
            readLine.substring(0, readLine.indexOf("(", 0, false))
        } catch (e: IOException) {
            Logger.d("获取Liunx内核版本 ： $e")
            ""
        }
        return kernelVersion.toString()
    }

    // Calling this function gets kernel information like the Linux kernel version, PREEMPT status etc.
    fun getLinuxKernelInfo() {
        // Runs cat as a child process and joins every output line with no separator between them.
        // The finally block closes the reader and destroys the process whether or not reading
        // failed.
        val process: Process? = try {
            Runtime.getRuntime().exec("cat /proc/version")
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        //get the output line
        val inputStream = process!!.inputStream
        val outs = InputStreamReader(inputStream)
        val res = BufferedReader(outs, 8 * 1024)
        var result = ""
        try {
            var line = res.readLine()
            while (line != null) {
                result += line
                line = res.readLine()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            res.close()
            process.destroy()
        }

        // Traced example: "Linux version 4.14.117-perf (x@y) #1 SMP PREEMPT" is cut after the
        // case-sensitive "version " to "4.14.117-perf (x@y)...", then at the first space to
        // "4.14.117-perf". The result is only logged.
        if (result != "") {
            val keyword = "version "
            val index: Int = result.indexOf(keyword, 0, false)
            Logger.d("Linux----$result")
            val tempLinuxVersion = result.substring(index + keyword.length)
            //strip off everything after the first space
            val i: Int = tempLinuxVersion.indexOf(" ", 0, false)
            val linuxVersion = tempLinuxVersion.substring(0, i)
            Logger.d("----Linux Kernal is : $linuxVersion")
        }
    }

    // 设备是否已获取 ROOT
    fun isRoot(): Boolean {
        var root = false
        try {
            // Root is judged only by whether su exists at these two fixed paths; nothing is
            // executed.
            if ((File("/system/bin/su").exists()) || (File("/system/xbin/su").exists())) {
                root = true
            }
        } catch (e: Exception) {
            Logger.d("设备获取ROOT失败 $e")
        }
        return root
    }

    // 已支持的最高 OpenGL ES 版本
    fun getOpenGLVersion(): String {
        val am: ActivityManager = Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info: ConfigurationInfo = am.deviceConfigurationInfo
        // reqGlEsVersion holds the major version in its upper 16 bits and the minor version in its
        // lower 16 bits. In the else branch, the hex digits are reread as a decimal number. For
        // example, 0x30002 becomes "30002", which gives 30002 / 10000 = 3 and 30002 % 10000 = 2,
        // so the result is "3.2".
        return if (info.reqGlEsVersion == 0x10001) {
            "1.1"
        } else if (info.reqGlEsVersion == 0x20000) {
            "2.0"
        } else {
            val glEsVersion = Integer.toHexString(Integer.parseInt(info.reqGlEsVersion.toString()))
            "${glEsVersion.toInt() / 10000}.${glEsVersion.toInt() % 10000}"
        }
    }
}
