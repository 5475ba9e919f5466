// Stand-in for XPopup's popup bases (com.lxj.xpopup.core), which no registry serves. A popup is a
// dimmed full-window layer added to the activity's decor view, holding the content built from
// getImplLayoutId(); onCreate runs once, on the first show, and onDismiss after each dismiss.
// A touch outside the content or the back key dismiss it as popupInfo allows.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class PopupInfo {
    var isDismissOnBackPressed = true
    var isDismissOnTouchOutside = true
}

abstract class BasePopupView(context: Context) : FrameLayout(context) {

    var popupInfo: PopupInfo? = PopupInfo()

    private var content: View? = null

    /** Where the content sits in the full-window layer. */
    protected open val contentGravity = Gravity.CENTER

    val isShow: Boolean get() = parent != null

    init {
        setBackgroundColor(0x80000000.toInt())
        isFocusableInTouchMode = true
        setOnClickListener { if (popupInfo?.isDismissOnTouchOutside != false) dismiss() }
    }

    protected open fun getImplLayoutId(): Int = 0

    /** The content view; by default the layout getImplLayoutId() inflated. */
    protected open fun createContent(): View =
        LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)

    protected open fun onCreate() {}

    protected open fun onDismiss() {}

    open fun show(): BasePopupView {
        if (isShow) return this
        val decor = activity()?.window?.decorView as? ViewGroup ?: return this
        if (content == null) {
            val view = createContent()
            // The content takes its own touches, so only touches outside it reach the layer.
            view.isClickable = true
            val params = view.layoutParams as? LayoutParams
                ?: LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.gravity = contentGravity
            addView(view, params)
            content = view
            onCreate()
        }
        decor.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        requestFocus()
        return this
    }

    open fun dismiss() {
        if (!isShow) return
        (parent as ViewGroup).removeView(this)
        onDismiss()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event)
        if (event.action == KeyEvent.ACTION_UP && popupInfo?.isDismissOnBackPressed != false) dismiss()
        return true
    }

    private fun activity(): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}

open class CenterPopupView(context: Context) : BasePopupView(context)

open class BottomPopupView(context: Context) : BasePopupView(context) {
    override val contentGravity = Gravity.BOTTOM
}
