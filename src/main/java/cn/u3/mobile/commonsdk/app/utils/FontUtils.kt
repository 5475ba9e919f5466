/*
 * Swaps a Typeface static field by reflection so a font resource replaces the MONOSPACE typeface
 * process-wide, and loads the number font from resources.
 */
package cn.u3.mobile.commonsdk.app.utils

import android.content.Context
import android.graphics.Typeface

import androidx.core.content.res.ResourcesCompat

import cn.u3.mobile.commonsdk.R

import com.blankj.utilcode.util.Utils

object FontUtils {

    fun replaceSystemDefaultFont(context: Context, fontStyle: Int) {
        replaceTypefaceField(
            "MONOSPACE",
            ResourcesCompat.getFont(context, fontStyle)
        )
    }

    /**
     * 通过反射的方式 对应的  替换 type_face
     */
    private fun replaceTypefaceField(
        fieldName: String, value: Any?
    ) {
        try {
            val defaultFontTypefaceField = Typeface::class.java.getDeclaredField(fieldName)
            defaultFontTypefaceField.isAccessible = true
            // A null receiver targets the static field; a missing field or denied access is logged
            // and the method returns with the field unchanged.
            defaultFontTypefaceField[null] = value
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
            Logger.d("change font >>>> "+e)
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            Logger.d("change font >>>> "+e)
        }

    }

    /**
     * 获取字型文件
     *
     * @return Typeface 数字字型
     */
    fun getNumberTypeface(): Typeface? {
        return ResourcesCompat.getFont(Utils.getApp(), R.font.number_text)
    }
}
