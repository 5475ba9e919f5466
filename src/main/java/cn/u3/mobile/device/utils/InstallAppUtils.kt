/*
 * Reads the packages the package manager reports as installed, fills one DeviceAppChild per
 * package with its label, version, APK size, SDK levels, install and update times, paths, uid,
 * installer and CPU ABI, and sorts each into a user-app or a system-app list. Both lists are
 * passed to the caller's callback once, synchronously, after the loop ends. getAndroidCode is a
 * separate lookup that turns an SDK level into a display name.
 */
package cn.u3.mobile.device.utils

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import cn.u3.mobile.commonsdk.app.ext.getDeclaredFieldValue
import cn.u3.mobile.commonsdk.app.ext.tryCatchError
import cn.u3.mobile.commonsdk.app.utils.DateUtils
import cn.u3.mobile.commonsdk.app.utils.Logger
import cn.u3.mobile.device.R
import cn.u3.mobile.device.data.bean.DeviceAppChild
import com.blankj.utilcode.util.Utils
import me.hgj.jetpackmvvm.ext.util.notNull
import java.io.File

/**
 * The lint suppressions cover the reflective read of a hidden ApplicationInfo field and querying
 * the full package list, which on Android 11 and above holds only packages visible to this app.
 */
@SuppressLint("PrivateApi", "QueryPermissionsNeeded")
object InstallAppUtils {
    /**
     * 获取安装应用信息
     */
    fun getInstallInfo(result: (MutableList<DeviceAppChild>, MutableList<DeviceAppChild>) -> Unit) {
        val packageManager = Utils.getApp().packageManager
        // Flag 0 asks only for basic PackageInfo, with no activities, permissions or signatures.
        val packageInfoList = packageManager.getInstalledPackages(0)
        val installAppList = mutableListOf<DeviceAppChild>()
        val systemAppList = mutableListOf<DeviceAppChild>()
        // An exception from a package leaves out that package only; the others are still read.
        for (installPackage in packageInfoList) {
            // The second lambda is the error handler at the end of the block, which only logs the
            // exception.
            tryCatchError({
                val app = DeviceAppChild()
                app.appName =
                    installPackage.applicationInfo.loadLabel(packageManager).toString()
                app.packageName = installPackage.packageName
                // getApplicationInfo throws for a package that is no longer installed, which skips
                // it.
                val installAppInfo = packageManager.getApplicationInfo(app.packageName, 0)
                // Updated system apps keep FLAG_SYSTEM, so they also land in the system list.
                app.isSystem =
                    (installPackage.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                app.processName = installAppInfo.processName
                // The int versionCode holds only the low 32 bits of the long version code.
                app.versionCode = installPackage.versionCode
                app.versionName = installPackage.versionName.notNull()
                // File.length() returns 0 for a missing or unreadable path, and it measures the
                // base APK only, not split APKs or app data.
                app.appSize = File(installAppInfo.publicSourceDir).length()
                app.targetSdkVersion = installAppInfo.targetSdkVersion
                // minSdkVersion 仅在 7.0 及以上可取
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Below N the field keeps whatever default DeviceAppChild gives it.
                    app.minSdkVersion = installAppInfo.minSdkVersion
                }
                // Both times are epoch milliseconds in the same pattern; for an app never updated,
                // lastUpdateTime equals firstInstallTime.
                app.firstInstallTime = DateUtils.getDateToString(
                    installPackage.firstInstallTime, pattern = DateUtils.FORMAT_YEAR_MONTH_DAY_HOUR_MIN_SECOND
                )
                app.recentInstallTime = DateUtils.getDateToString(
                    installPackage.lastUpdateTime, pattern = DateUtils.FORMAT_YEAR_MONTH_DAY_HOUR_MIN_SECOND
                )
                app.installPackagePath = installAppInfo.sourceDir
                app.dataPath = installAppInfo.dataDir
                app.uid = installAppInfo.uid
                // Returns null when no installer was recorded, for example for preinstalled apps,
                // leaving both source fields at their defaults.
                val installerPackageName =
                    packageManager.getInstallerPackageName(app.packageName)
                // 来源获取是否存在
                if (installerPackageName != null) {
                    app.installSourcePackage = installerPackageName
                    // Throws when the installer package itself is no longer visible, which skips
                    // this package.
                    app.installSourceName = packageManager.getApplicationInfo(
                        app.installSourcePackage, 0
                    ).loadLabel(
                        packageManager
                    ).toString()
                }
                Logger.d("应用名称==>${app.appName} , 包名===>${app.packageName}")
                //安装位置
                when (installPackage.installLocation) {
                    PackageInfo.INSTALL_LOCATION_AUTO -> app.installType = try {
                        Utils.getApp().getString(R.string.device_info_option_auto)
                    } catch (e: Exception) {
                        ""
                    }
                    PackageInfo.INSTALL_LOCATION_INTERNAL_ONLY -> app.installType = try {
                        Utils.getApp()
                            .getString(R.string.device_info_option_internal_storage)
                    } catch (e: Exception) {
                        ""
                    }
                    PackageInfo.INSTALL_LOCATION_PREFER_EXTERNAL -> app.installType = try {
                        Utils
                            .getApp()
                            .getString(R.string.device_info_option_external_storage)
                    } catch (e: Exception) {
                        ""
                    }
                    else -> app.installType = try {
                        Utils.getApp()
                            .getString(R.string.device_info_option_internal_storage)
                    } catch (e: Exception) {
                        ""
                    }
                }
                // Reads the hidden field through getDeclaredFieldValue; a null result becomes "".
                app.armCpu =
                    installAppInfo.getDeclaredFieldValue("primaryCpuAbi") ?: ""
                // Each package that gets this far goes into exactly one of the two lists.
                if (!app.isSystem) {
                    installAppList.add(app)
                } else {
                    systemAppList.add(app)
                }
            }) {
                Logger.d("当前错误 >>> $it")
            }
        }
        // Runs even when both lists are empty, for example if every package threw.
        result.invoke(installAppList, systemAppList)
    }

    /**
     * Matches exact constants only: 28 gives "Pie", and 26 and 27 both give "Oreo"; a level with
     * no branch, such as 5 or anything above 31 (S), goes to else.
     */
    fun getAndroidCode(sdkVersion: Int): String {
        return when (sdkVersion) {
            Build.VERSION_CODES.S -> "Android S"
            Build.VERSION_CODES.R -> "Android 11 R"
            Build.VERSION_CODES.Q -> "Android 10 Q"
            Build.VERSION_CODES.P -> "Pie"
            Build.VERSION_CODES.O_MR1, Build.VERSION_CODES.O -> "Oreo"
            Build.VERSION_CODES.N_MR1, Build.VERSION_CODES.N -> "Nougat"
            Build.VERSION_CODES.M -> "Marshmallow"
            Build.VERSION_CODES.LOLLIPOP_MR1, Build.VERSION_CODES.LOLLIPOP -> "Lollipop"
            Build.VERSION_CODES.KITKAT_WATCH -> "Kitkat Wear"
            Build.VERSION_CODES.KITKAT -> "Kitkat"
            Build.VERSION_CODES.JELLY_BEAN_MR2, Build.VERSION_CODES.JELLY_BEAN_MR1, Build.VERSION_CODES.JELLY_BEAN -> "Jelly Bean"
            Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1, Build.VERSION_CODES.ICE_CREAM_SANDWICH -> "IceCreamSandwich"
            Build.VERSION_CODES.HONEYCOMB_MR2, Build.VERSION_CODES.HONEYCOMB_MR1, Build.VERSION_CODES.HONEYCOMB -> "Honeycomb"
            Build.VERSION_CODES.GINGERBREAD_MR1, Build.VERSION_CODES.GINGERBREAD -> "Gingerbread"
            Build.VERSION_CODES.FROYO -> "Froyo"
            Build.VERSION_CODES.ECLAIR_MR1 -> "Eclair"
            else -> try {
                // If the resource lookup throws, the result is "".
                Utils.getApp().getString(R.string.public_unknown)
            } catch (e: Exception) {
                ""
            }
        }
    }

}
