package cn.u3.mobile.commonsdk.app.ui.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 布局内任意位置按下时回调原始坐标（落在 addFullView 登记的 View 上的除外），不拦截事件
 */
class FullConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    interface OnFullClickListener {
        fun onRaw(rawX: Float, rawY: Float)
    }

    private val fullViews = mutableListOf<View>()
    private var listener: OnFullClickListener? = null

    fun addFullView(view: View) {
        fullViews.add(view)
    }

    fun setOnFullClickListener(listener: OnFullClickListener) {
        this.listener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val rect = Rect()
            val inFullView = fullViews.any {
                it.isShown && it.getGlobalVisibleRect(rect) && rect.contains(ev.rawX.toInt(), ev.rawY.toInt())
            }
            if (!inFullView) listener?.onRaw(ev.rawX, ev.rawY)
        }
        return super.dispatchTouchEvent(ev)
    }
}
