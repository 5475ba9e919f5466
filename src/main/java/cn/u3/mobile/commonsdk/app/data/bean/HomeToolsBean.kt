/*
 * Describes a home tool entry with a name resource and text, image, route, content and debug flag.
 */
package cn.u3.mobile.commonsdk.app.data.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.blankj.utilcode.util.Utils

data class HomeToolsBean(
    var toolNameResId: Int,
    @Bindable
    var toolName: String,
    @Bindable
    var toolImage: Int,
    var routePath: String,
    var toolContent: String,
    @Bindable
    var debug: Boolean = false
): BaseObservable() {

    fun getToolNameStr():String{

        // Any lookup failure, such as an unknown id, returns an empty string.
        try {
            return Utils.getApp().getString(toolNameResId)
        } catch (e: Exception) {
            return ""
        }

    }


}
