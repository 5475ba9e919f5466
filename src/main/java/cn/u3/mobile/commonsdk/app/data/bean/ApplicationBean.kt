/*
 * Holds one app entry's icon, name, file path, size and selection flag as an observable
 * data-binding object. Each setter stores the value first and then notifies its generated BR id,
 * so bound views see the new value. Writing a private field directly would skip that notification
 * and leave views stale.
 */
package cn.u3.mobile.commonsdk.app.data.bean

import android.graphics.drawable.Drawable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import cn.u3.mobile.commonsdk.BR

class ApplicationBean: BaseObservable() {

    //图标
    @Transient
    private var appIcon: Drawable? = null

    @Bindable
    fun getAppIcon(): Drawable? { return appIcon; }
    fun setAppIcon(value: Drawable?) {
        appIcon = value
        notifyPropertyChanged(BR.appIcon)
    }

    //名字
    private var appName = ""
    @Bindable
    fun getAppName(): String { return appName; }
    fun setAppName(value: String) {
        appName = value
        notifyPropertyChanged(BR.appName)
    }

    //文件路径
    private var appFilePath: String? = null
    @Bindable
    fun getAppFilePath(): String? { return appFilePath; }
    fun setAppFilePath(value: String?) {
        appFilePath = value
        notifyPropertyChanged(BR.appFilePath)
    }


    //文件大小
    private var appFileSize: Long = 0L
    @Bindable
    fun getAppFileSize(): Long { return appFileSize; }
    fun setAppFileSize(value: Long) {
        appFileSize = value
        notifyPropertyChanged(BR.appFileSize)
    }

    /**
     * Selection flag for this entry, false by default. Change it only through setSelected so bound
     * checkboxes update.
     */
    private var selected = false

    @Bindable
    fun getSelected(): Boolean {
        return selected
    }
    fun setSelected(value: Boolean){
        selected = value
        notifyPropertyChanged(BR.selected)
    }

}
