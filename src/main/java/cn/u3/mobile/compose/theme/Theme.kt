/*
 * Shared colours, a 13.sp text style and the app's light material theme, which uses color4B6FFF
 * for both primary and secondary and sets its own background; all other colours keep the
 * lightColors defaults.
 */
package cn.u3.mobile.compose.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

val color4B6FFF = Color(0xFF4B6FFF)
val color333333 = Color(0xFF333333)

val color66748A_13 = TextStyle(color = Color(0xFF66748A), fontSize = 13.sp)

@Composable
fun ApplicationTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = lightColors(primary = color4B6FFF, secondary = color4B6FFF, background = Color(0xFFF5F6FA)),
        content = content
    )
}
