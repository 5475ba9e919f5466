/*
 * Reads installed-app and archive details from the system PackageManager: install state, the
 * system flag, version code, label, icon, and a bundled AppInfo record. Most lookups get the
 * manager from the application returned by Utils.getApp() and first reject a null or blank name
 * with isSpace. getPackageInfo is the exception: it uses the caller's Context and parses an
 * archive file path. A NameNotFoundException is caught and turned into a fallback value (-1, null,
 * "" or false), and no state is kept between calls.
 */
package cn.u3.mobile.commonsdk.app.utils.deviceinfo

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

import cn.u3.mobile.commonsdk.app.utils.Logger

import com.blankj.utilcode.util.Utils

/**
 * @Description: app信息工具类
 */
object PackageUtils{


    /**
     * Mutable record filled by getBean. The no-arg constructor leaves the strings and icon null,
     * versionCode 0 and isSystem false.
     */
    class AppInfo{
        /** 应用包名 */
        var packageName: String? = null

        /** 应用名称 */
        var name: String? = null

        /** 应用图标 */
        var icon: Drawable? = null

        /** 应用路径 */
        var packagePath: String? = null

        /** 应用版本号字符串 */
        var versionName: String? = null

        /** 应用版本号 */
        var versionCode = 0

        /** 是否是系统应用 */
        var isSystem = false

        constructor() {}
        /**
         * Arguments run packageName, name, icon, packagePath, versionName, versionCode, isSystem,
         * and getBean passes them positionally in that order, so any reordering must be mirrored
         * there.
         */
        constructor(
            packageName: String?, name: String?, icon: Drawable?, packagePath: String?,
            versionName: String?, versionCode: Int, isSystem: Boolean
        ) {
            this.name = name
            this.icon = icon
            this.packageName = packageName
            this.packagePath = packagePath
            this.versionName = versionName
            this.versionCode = versionCode
            this.isSystem = isSystem
        }
    }

    /**
     * 通过包名获取应用图标
     */
    fun getPackageToAppIcon(packageName: String): Drawable? {
        // Stays null unless the lookup succeeds; unlike getAppIcon there is no isSpace check, so
        // the name goes to the manager as given.
        var drawable: Drawable? = null
        try {
            val info = Utils.getApp().getPackageManager().getPackageInfo(packageName, 0)
            drawable = info.applicationInfo.loadIcon(Utils.getApp().getPackageManager())
        } catch (e: PackageManager.NameNotFoundException) {
            // Only NameNotFoundException is caught; it is logged through Logger.d and the method
            // falls through to return null.
            Logger.d("NameNotFoundException>>>" + e)
        }
        return drawable
    }

    /**
     * Return whether it is a system application.
     *
     * @param packageName The name of the package.
     * @return `true`: yes<br></br>`false`: no
     */
    fun isAppSystem(packageName: String?): Boolean {
        // Null or whitespace-only names return false without touching the PackageManager.
        if (isSpace(packageName)) return false
        try {
            val pm: PackageManager = Utils.getApp().getPackageManager()
            val ai = pm.getApplicationInfo(packageName!!, 0)
            // Named infix calls bind tighter than !=, so this is (flags and FLAG_SYSTEM) != 0,
            // meaning true whenever the system bit is set in flags.
            return ai.flags and ApplicationInfo.FLAG_SYSTEM != 0
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Return whether string s is null or consists only of whitespace.
     *
     * @param s The string.
     * @return `true`: yes<br></br>`false`: no
     */
    fun isSpace(s: String?): Boolean {
        // Null counts as blank, and an empty string skips the loop and returns true; "  a" returns
        // false at index 2, while "   " returns true.
        if (s == null) return true
        var i = 0
        val len: Int = s.length
        while (i < len) {
            if (!Character.isWhitespace(s.get(i))) {
                return false
            }
            ++i
        }
        return true
    }

    /**
     * Return the application's version code.
     *
     * @param packageName The name of the package.
     * @return the application's version code
     */
    fun getAppVersionCode(packageName: String?): Int {
        // -1 covers three cases: a blank name, an unknown package, and a null PackageInfo.
        if (isSpace(packageName)) return -1
        return try {
            val pm: PackageManager = Utils.getApp().getPackageManager()
            val pi = pm.getPackageInfo(packageName!!, 0)
            pi?.versionCode ?: -1
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            -1
        }
    }

    /**
     * Return the application's icon.
     *
     * @param packageName The name of the package.
     * @return the application's icon
     */
    fun getAppIcon(packageName: String?): Drawable? {
        // The icon is loaded through the same manager that resolved the package; a blank name, an
        // unknown package or a missing applicationInfo all give null.
        if (isSpace(packageName)) return null
        try {
            val pm: PackageManager = Utils.getApp().getPackageManager()
            val pi = pm.getPackageInfo(packageName!!, 0)
            return pi?.applicationInfo?.loadIcon(pm)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取安装包信息
     * @param context Context
     * @param filePath 文件路径
     * @return ApplicationInfo
     */
    fun getPackageInfo(context: Context?, filePath: String): ApplicationInfo? {
        // Only exact equality with "" is rejected, so a whitespace-only path still reaches
        // getPackageArchiveInfo.
        if (context == null || filePath == "") {
            return null
        }
        val pm = context.packageManager ?: return null
        var pkgInfo: PackageInfo?
        try {
            // Any exception during archive parsing is swallowed into null, and the method then
            // returns null through the safe call below.
            pkgInfo = pm.getPackageArchiveInfo(filePath, 0)
        } catch (e: Exception) {
            pkgInfo = null
        }
        return (pkgInfo?.applicationInfo)
    }

    /**
     * Return the application's name.
     *
     * @param packageName The name of the package.
     * @return the application's name
     */
    fun getAppName(packageName: String?): String {
        // Returns "" for a blank name, an unknown package, or a missing applicationInfo or label.
        if (isSpace(packageName)) return ""
        try {
            val pm: PackageManager = Utils.getApp().getPackageManager()
            val pi = pm.getPackageInfo(packageName!!, 0)
            return pi?.applicationInfo?.loadLabel(pm)?.toString() ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 检测包名对应应用是否安装
     *
     * @param pkgName 包名
     * @return true 说明已经安装，false 反之
     */
    fun isAppInstalled(pkgName: String?): Boolean {
        if (isSpace(pkgName)) return false
        val pm: PackageManager = Utils.getApp().getPackageManager()
        return try {
            // Returns the enabled flag rather than plain presence, so an installed but disabled
            // app reports false; only a missing package reaches the catch.
            pm.getApplicationInfo(pkgName!!, 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * 获取单个APP相关信息
     * @param packageName 包名
     * @return 对应包名的相关信息， 如果失败，返回null
     */
    fun getAppInfo(packageName: String?): AppInfo? {
        // Stays null when the package is not found, because the catch only prints the stack trace.
        var appInfo: AppInfo? = null
        try {
            val pm = Utils.getApp().getPackageManager() ?: return null
            val pi = pm.getPackageInfo(packageName!!, 0)
            appInfo = getBean(pm, pi)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return appInfo
    }


    /**
     * Returns null for a null PackageInfo; otherwise the label comes from loadLabel, packagePath
     * from sourceDir, and isSystem uses the same FLAG_SYSTEM bit test as isAppSystem.
     */
    private fun getBean(pm: PackageManager, pi: PackageInfo?): AppInfo? {
        if (pi == null) return null
        val ai = pi.applicationInfo
        val packageName = pi.packageName
        val name = ai.loadLabel(pm).toString()
        val icon = ai.loadIcon(pm)
        val packagePath = ai.sourceDir
        val versionName = pi.versionName
        val versionCode = pi.versionCode
        val isSystem = ApplicationInfo.FLAG_SYSTEM and ai.flags != 0
        return AppInfo(
            packageName,
            name,
            icon,
            packagePath,
            versionName,
            versionCode,
            isSystem
        )
    }
}
