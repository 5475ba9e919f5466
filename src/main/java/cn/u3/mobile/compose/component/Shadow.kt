/*
 * Draws a soft shadow behind any content. ShadowLayout paints a white rounded rectangle the size
 * of its box with an Android Paint shadow layer. The blur and offset of that layer come from the
 * per-side ShadowElevation values.
 */
package cn.u3.mobile.compose.component

import android.graphics.Paint
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 各边阴影大小；ShadowElevation(10.dp) 只在上边投影（底部栏），all 为四边
 */
data class ShadowElevation(
    val top: Dp = 0.dp,
    val bottom: Dp = 0.dp,
    val start: Dp = 0.dp,
    val end: Dp = 0.dp
) {
    /**
     * Empty companion so that all can be called as ShadowElevation.all(...).
     */
    companion object
}

fun ShadowElevation.Companion.all(elevation: Dp) = ShadowElevation(elevation, elevation, elevation, elevation)

/**
 * 在内容后面画一个带阴影的圆角矩形；shadowAlpha 为阴影的不透明度
 */
@Composable
fun ShadowLayout(
    modifier: Modifier = Modifier,
    elevation: ShadowElevation = ShadowElevation(),
    cornerRadius: Dp = 0.dp,
    shadowAlpha: Float = 0.2f,
    content: @Composable () -> Unit
) {
    Box(modifier = modifier.drawBehind {
        // Blur radius is the largest of the four sides.
        val blur = maxOf(elevation.top, elevation.bottom, elevation.start, elevation.end).toPx()
        val paint = Paint().apply {
            isAntiAlias = true
            color = android.graphics.Color.WHITE
            // The offset is half the difference between opposite sides: ShadowElevation(10.dp)
            // gives dx 0 and dy of -10.dp in pixels divided by 2, which pushes the shadow up;
            // all(x) gives 0 and 0, an even shadow.
            setShadowLayer(
                blur,
                (elevation.end - elevation.start).toPx() / 2,
                (elevation.bottom - elevation.top).toPx() / 2,
                android.graphics.Color.argb((shadowAlpha * 255).toInt(), 0, 0, 0)
            )
        }
        val r = cornerRadius.toPx()
        drawIntoCanvas { it.nativeCanvas.drawRoundRect(0f, 0f, size.width, size.height, r, r, paint) }
    }) {
        content()
    }
}
