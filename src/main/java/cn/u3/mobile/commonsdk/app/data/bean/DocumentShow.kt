/*
 * Describes one file shown in a list: name, path, size, type, creation time, selection and icon.
 * Each bindable property notifies its BR id when assigned. The class is Serializable, but the
 * Drawable icon is marked transient, so it is not written and comes back null after
 * deserialization. path2Drawable derives the icon from a path's suffix and assigns it through the
 * notifying setter.
 */
package cn.u3.mobile.commonsdk.app.data.bean

import android.graphics.drawable.Drawable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import cn.u3.mobile.commonsdk.BR
import cn.u3.mobile.commonsdk.R
import cn.u3.mobile.commonsdk.app.ext.path2Suffix

import com.blankj.utilcode.util.ResourceUtils

import java.io.Serializable

/**
 * 描述 ：文件显示类
 */
class DocumentShow : BaseObservable(), Serializable {
    //check选择框
    @Bindable
    var check: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.check)
        }

    @Bindable
    var creationTime: Long? = null       //创建时间
        set(value) {
            field = value
            notifyPropertyChanged(BR.creationTime)
        }

    @Bindable
    var fileName: String? = null           //文件名
        set(value) {
            field = value
            notifyPropertyChanged(BR.fileName)
        }

    /**
     * A plain field with no binding notification, so views bound to it are not refreshed when it
     * changes.
     */
    var fileNewName: String? = null          //文件新命名

    @Bindable
    var filePath: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.filePath)
        }

    @Bindable
    var fileSize: Long = 0           //文件大小
        set(value) {
            field = value
            notifyPropertyChanged(BR.fileSize)
        }

    @Bindable
    var fileType: Int? = null        //文件类型
        set(value) {
            field = value
            notifyPropertyChanged(BR.fileType)
        }

    @Bindable
    @Transient
    var iconDrawable: Drawable? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.iconDrawable)
        }

    /**
     * Lists every field except fileNewName and iconDrawable.
     */
    override fun toString(): String {
        return "DocumentShow(fileName=$fileName, filePath=$filePath, fileSize=$fileSize, fileType=$fileType, creationTime=$creationTime, check=$check)"
    }

    /**
     * Picks the icon from the suffix returned by path2Suffix. The suffix must exactly match one of
     * these dotted strings, so ".docx" maps to the word icon. A null path, a null suffix or any
     * other suffix falls back to the generic file icon.
     */
    fun path2Drawable(path: String?) {
        // A null path short-circuits to a null suffix without calling path2Suffix.
        val suffix: String? = path?.path2Suffix()
        // Default icon, kept when the suffix is null.
        var id = R.drawable.slimming_svg_file_not
        suffix?.let {
            id = when (it) {
                ".pdf" -> {
                    R.drawable.slimming_svg_file_pdf
                }
                ".doc", ".docx" -> {
                    R.drawable.slimming_svg_file_word
                }
                ".ppt", ".pptx" -> {
                    R.drawable.slimming_svg_file_ppt
                }
                ".xls", ".xlsx" -> {
                    R.drawable.slimming_svg_file_excel
                }
                ".txt" -> {
                    R.drawable.slimming_svg_file_txt
                }
                else -> {
                    R.drawable.slimming_svg_file_not
                }
            }
        }
        // Assigning through the setter fires BR.iconDrawable, so bound image views show the new
        // icon.
        iconDrawable = ResourceUtils.getDrawable(id)
    }
}
