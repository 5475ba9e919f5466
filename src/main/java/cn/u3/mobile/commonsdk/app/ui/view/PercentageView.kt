package cn.u3.mobile.commonsdk.app.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 横向占比条：每段按 value 占总和的比例绘制
 */
class PercentageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    /** 一段：value 为权重，color 为颜色值 */
    data class Percentage(val value: Float, val color: Int)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var items: List<Percentage> = emptyList()

    fun setPercentages(list: List<Percentage>?) {
        items = list ?: emptyList()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val total = items.sumOf { it.value.toDouble() }.toFloat()
        if (total <= 0f) return
        var left = 0f
        items.forEach {
            val right = left + width * it.value / total
            paint.color = it.color
            canvas.drawRect(left, 0f, right, height.toFloat(), paint)
            left = right
        }
    }

    companion object {
        @JvmStatic
        @androidx.databinding.BindingAdapter("percentageProgress")
        fun percentageProgress(view: PercentageView, list: List<Percentage>?) = view.setPercentages(list)
    }
}
