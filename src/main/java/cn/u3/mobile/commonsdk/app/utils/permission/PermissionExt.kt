package cn.u3.mobile.commonsdk.app.utils.permission

import android.Manifest
import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.Utils

/** 新的申请对象，各自的 priorityState / dialogShow 互不影响 */
fun getPermission(): Permission3u = Permission3u()

@get:JvmName("permissionRequest")
val permission: Permission3u get() = getPermission()

fun Permission3u.addPermissionRequests(activity: Activity, permissions: Array<String>, result: (Boolean) -> Unit) =
    request(activity, permissions, result)

@JvmName("addPermissionRequestsVararg")
fun addPermissionRequests(permission3u: Permission3u, activity: Activity, vararg permissions: String, result: (Boolean) -> Unit) =
    permission3u.request(activity, arrayOf(*permissions), result)

private val storage = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

/** 是否已授予存储权限 */
fun isAgreeStorage(): Boolean = storage.all { Permission3u.get().checkSelfPermission(Utils.getApp(), it) }

fun requestStorage(activity: Activity, granted: () -> Unit) =
    getPermission().addPermissionRequests(activity, storage) { if (it) granted() }

/** 连接 PC 后，PC 端功能需要的权限 */
fun requestConnectPermission(host: Any, activity: Activity) =
    getPermission().apply { priorityState = Permission3u.PriorityState.FREE_BACK }
        .addPermissionRequests(activity, storage + Manifest.permission.READ_CONTACTS) {}

fun requestLocation(host: Any, activity: AppCompatActivity, granted: () -> Unit) =
    getPermission().addPermissionRequests(
        activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    ) { if (it) granted() }

fun requestWifiMigrationSend(activity: Activity, granted: () -> Unit) =
    getPermission().addPermissionRequests(
        activity, storage + arrayOf(
            Manifest.permission.READ_CONTACTS, Manifest.permission.READ_SMS,
            Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CALENDAR
        )
    ) { if (it) granted() }

fun requestWifiMigrationReceive(activity: Activity, granted: () -> Unit, denied: () -> Unit = {}) =
    getPermission().addPermissionRequests(
        activity, storage + arrayOf(
            Manifest.permission.WRITE_CONTACTS, Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.WRITE_CALENDAR, Manifest.permission.CAMERA
        )
    ) { if (it) granted() else denied() }
