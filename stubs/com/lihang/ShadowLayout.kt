// Stand-in for ShadowLayout (com.lihang.ShadowLayout), which no registry serves: a FrameLayout
// whose background colour can be changed.
package com.lihang

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

open class ShadowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** Fills the background with color, keeping its shape when it is a shape drawable. */
    fun setLayoutBackground(color: Int) {
        val drawable = (background?.mutate() as? GradientDrawable) ?: GradientDrawable()
        drawable.setColor(color)
        background = drawable
    }
}
