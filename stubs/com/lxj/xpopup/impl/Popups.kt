// Stand-in for XPopup's ready-made popups (com.lxj.xpopup.impl), which no registry serves.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

/** A centred popup of the given layout; setTitle fills the layout's first TextView. */
class LoadingPopupView(context: Context, private val bindLayoutId: Int) : CenterPopupView(context) {

    private var title: CharSequence? = null

    override fun getImplLayoutId() = bindLayoutId

    override fun onCreate() {
        super.onCreate()
        showTitle()
    }

    fun setTitle(title: CharSequence?): LoadingPopupView {
        this.title = title
        showTitle()
        return this
    }

    private fun showTitle() {
        firstText(this)?.apply {
            text = title
            visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * The library looks the title up by the id tv_title in the bound layout; this stub takes the
     * first TextView found depth-first, so a layout with an earlier TextView gets the title there
     * instead.
     */
    private fun firstText(view: View): TextView? = when (view) {
        is TextView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstText(view.getChildAt(it)) }
        else -> null
    }
}

/** Title, message and the system's cancel / OK buttons; each button runs its listener and dismisses. */
class ConfirmPopupView(
    context: Context,
    private val title: CharSequence?,
    private val content: CharSequence?,
    private val confirmListener: OnConfirmListener?,
    private val cancelListener: OnCancelListener?
) : CenterPopupView(context) {

    override fun createContent(): View {
        val dp = resources.displayMetrics.density
        val pad = (20 * dp).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(pad, pad, pad, pad / 2)
            layoutParams = LayoutParams((280 * dp).toInt(), LayoutParams.WRAP_CONTENT)
            if (!title.isNullOrEmpty()) addView(text(title, 18f, Color.BLACK))
            addView(text(content, 15f, Color.DKGRAY).apply { setPadding(0, pad / 2, 0, pad / 2) })
            addView(LinearLayout(context).apply {
                gravity = Gravity.END
                addView(button(android.R.string.cancel) { cancelListener?.onCancel() })
                addView(button(android.R.string.ok) { confirmListener?.onConfirm() })
            })
        }
    }

    private fun text(value: CharSequence?, size: Float, color: Int) = TextView(context).apply {
        text = value
        textSize = size
        setTextColor(color)
    }

    private fun button(label: Int, action: () -> Unit) = text(context.getString(label), 15f, Color.BLUE).apply {
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        setOnClickListener {
            action()
            dismiss()
        }
    }
}
