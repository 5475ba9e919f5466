/*
 * Plain record of one installed app and a leaf node of the app list tree; each field starts empty
 * or zero until a caller fills it.
 */
package cn.u3.mobile.device.data.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable

/**
 * 一个已安装应用的信息，作为 "detail" 传给应用详情页
 */
class DeviceAppChild : BaseNode(), Serializable {
    var appName: String = ""
    var packageName: String = ""
    var isSystem: Boolean = false
    var processName: String? = ""
    var versionCode: Int = 0
    var versionName: String = ""
    var appSize: Long = 0
    var targetSdkVersion: Int = 0
    var minSdkVersion: Int = 0
    var firstInstallTime: String = ""
    var recentInstallTime: String = ""
    var installPackagePath: String? = ""
    var dataPath: String? = ""
    var uid: Int = 0
    var installSourcePackage: String = ""
    var installSourceName: String = ""
    var installType: String = ""
    /**
     * Because the class is Serializable, any value stored in this Any-typed field must be
     * serializable too.
     */
    var armCpu: Any = ""

    override val childNode: MutableList<BaseNode>?
        get() = null
}
