package cn.u3.mobile.commonsdk.app.ui.binding

import android.graphics.Color
import android.view.View

object CommonBindingAdapter {
    /** 透明背景 */
    @JvmStatic
    fun transparentBackground(view: View, transparent: Boolean) {
        if (transparent) view.setBackgroundColor(Color.TRANSPARENT)
    }
}
