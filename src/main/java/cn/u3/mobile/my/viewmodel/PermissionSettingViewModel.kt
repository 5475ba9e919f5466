/*
 * Builds the fixed list of permission groups for the permission settings page. Each group pairs a
 * title and description string resource with the Android permissions it covers. getPermissionData
 * replaces adapterDatas with the same seven groups on every call.
 */
package cn.u3.mobile.my.viewmodel

import android.Manifest
import androidx.lifecycle.MutableLiveData
import cn.u3.mobile.commonsdk.app.utils.permission.Permission
import cn.u3.mobile.my.R
import com.blankj.utilcode.util.StringUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class PermissionSettingViewModel : BaseViewModel() {

    /** 应用用到的权限组 */
    val adapterDatas = MutableLiveData<List<Permission>?>()

    fun getPermissionData() {
        // Resolves both string resources at call time, so the texts follow the locale current
        // then. Members keep their argument order in the list.
        fun group(name: Int, content: Int, vararg member: String) =
            Permission(StringUtils.getString(name), StringUtils.getString(content), member.toList())
        // List order: storage, location, camera, contacts, audio, SMS together with call log, then
        // calendar.
        adapterDatas.value = listOf(
            group(
                R.string.my_permission_storage, R.string.my_permission_storage_content,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            group(
                R.string.my_permission_location, R.string.my_permission_location_content,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            group(R.string.my_permission_camera, R.string.my_permission_camera_content, Manifest.permission.CAMERA),
            group(
                R.string.my_permission_contacts, R.string.my_permission_contacts_content,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS
            ),
            group(R.string.my_permission_audio, R.string.my_permission_audio_content, Manifest.permission.RECORD_AUDIO),
            group(
                R.string.my_permission_sms, R.string.my_permission_sms_content,
                Manifest.permission.READ_SMS, Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG
            ),
            group(
                R.string.my_permission_calendar, R.string.my_permission_calendar_content,
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR
            )
        )
    }
}
