/*
 * Route path constants, grouped by module: each nested object builds its paths by prefixing a
 * module root to a page name. For example, AppGroup.APP_MAINACTIVITY resolves to
 * "/app/MainActivity". All values are compile-time constants.
 */
package cn.u3.mobile.commonsdk.app.core

object RouterHub {

    /**
     * app 壳相关路由
     */
    const val APP = "/app"
    /**
     * Paths here start with the APP root, so renaming that root moves every path in this group.
     */
    object AppGroup{
        const val APP_MAINACTIVITY = "$APP/MainActivity"
    }

    const val WIFIMIGRATION = "/wifimigration"
    const val SERVICE = "/service"
    const val KILLTASK = "/kill"
    const val SLIMMING = "/slimming"

    const val WALLPAPER = "/wallpaper"
    const val SPEED = "/speed"
    const val VAPP = "/Vapp"
    const val HARDWARE = "/hardware"

    const val RING = "/ring"


    /**
     * 二维码路由
     */
    const val ScanCodeRoute = "ScanCode"

    /**
     * 首页
     */
    const val HOME = "/home"

    object RingGroup{
        const val RING_RingFragment = "$RING/RingFragment"
    }

    object HomeGroup{
        /**
         * 首页
         */
        const val HOME_HomeFragment = "$HOME/HomeFragment"
        /**
         * 搜索页
         */
        const val HOME_HomeSearchActivity = "$HOME/HomeSearchActivity"
    }

    /**
     * 设备
     */
    const val DEVICE_INFO = "/device"
    object DeviceInfoGroup {
        const val DeviceMainActivity = "$DEVICE_INFO/DeviceMainActivity"
    }

    /**
     * 小部件桌面
     */
    const val WIDGET = "/widget"
    /**
     * Both widget pages share the WIDGET root.
     */
    object AppWidgetGroup{
        const val FlipClockMainActivity = "$WIDGET/FlipClockMainActivity"

        const val WidgetDesktopActivity = "$WIDGET/WidgetDesktopActivity"
    }

    object VappGroup {
        const val VAppHomeActivity = "$VAPP/VAppHomeActivity"
    }

    /*
         * 壁纸
         * */
    object WallpaperGroup {
        /**
         * Each value is the WALLPAPER root followed by a page name, e.g.
         * "/wallpaper/WallpaperFragment".
         */
        const val WALLPAPER_WallpaperDetailActivity = "$WALLPAPER/WallpaperDetailActivity"
        const val WALLPAPER_WallpaperFragment = "$WALLPAPER/WallpaperFragment"
    }

    object SlimmingGroup {
        /**
         * The constant name and the page part of its path differ: this resolves to
         * "/slimming/SlimmingMainActivity".
         */
        const val SlimmingActivity =  "$SLIMMING/SlimmingMainActivity"
        const val SlimmingNewHomeActivity =  "$SLIMMING/SlimmingNewHomeActivity"
    }

    object KillTaskGroup {
        const val ProcessClearActivity =    "$KILLTASK/ProcessClearActivity"
    }

    object WifiMigrationGroup {
        const val WifiMigrationActivity =   "$WIFIMIGRATION/WifiMigrationActivity"
    }

    object SpeedGroup{
        const val SpeedMainActivity = "$SPEED/SpeedMainActivity"
    }

    /**
     * 我的页面
     */
    const val MY = "/my"
    object MyGroup {
        const val MY_MyFragment =  "$MY/MyFragment"
    }

    /**
     * 硬件检测
     */
    object HardwareGroup{
        /**
         * Uses the HARDWARE root declared near the top of the object.
         */
        const val HardwareMainActivity = "$HARDWARE/HardwareMainActivity"
    }
}
