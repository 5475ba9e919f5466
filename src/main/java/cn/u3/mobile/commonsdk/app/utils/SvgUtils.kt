package cn.u3.mobile.commonsdk.app.utils

import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

object SvgUtils {
    /** 更改纯色 svg 图标的颜色 */
    fun changeSvgColor(view: ImageView, drawableRes: Int, colorRes: Int) {
        val drawable = ContextCompat.getDrawable(view.context, drawableRes)?.mutate() ?: return
        val wrap = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(wrap, ContextCompat.getColor(view.context, colorRes))
        view.setImageDrawable(wrap)
    }
}
