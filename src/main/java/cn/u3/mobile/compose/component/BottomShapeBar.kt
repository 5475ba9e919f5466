/*
 * Two bottom action bars that share one frame: a full-width white strip padded 20.dp sideways and
 * 10.dp vertically, holding a full-width button 44.dp tall. BottomShapeBar fills the button with
 * backgroundColor and uses white text. BottomShapeStrokeBar draws a 1.dp outline and text in
 * color4B6FFF on the outlined-button background. Both pass clicks straight to the caller's lambda,
 * which does nothing by default.
 */
package cn.u3.mobile.compose.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.u3.mobile.compose.theme.color4B6FFF

/**
 * 底部操作栏：白底上一个填充色的圆角按钮
 */
@Composable
fun BottomShapeBar(
    backgroundColor: Color = color4B6FFF,
    barButtonText: String = "",
    barButtonAction: () -> Unit = {}
) {
    Box(modifier = Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 20.dp, vertical = 10.dp)) {
        Button(
            onClick = barButtonAction,
            shape = RoundedCornerShape(22.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor, contentColor = Color.White),
            modifier = Modifier.fillMaxWidth().height(44.dp)
        ) {
            Text(text = barButtonText, fontSize = 16.sp)
        }
    }
}

/**
 * 底部操作栏：描边的圆角按钮
 */
@Composable
fun BottomShapeStrokeBar(text: String, action: () -> Unit = {}) {
    Box(modifier = Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 20.dp, vertical = 10.dp)) {
        OutlinedButton(
            onClick = action,
            shape = RoundedCornerShape(22.dp),
            border = BorderStroke(1.dp, color4B6FFF),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = color4B6FFF),
            modifier = Modifier.fillMaxWidth().height(44.dp)
        ) {
            Text(text = text, fontSize = 16.sp)
        }
    }
}
