/*
 * Title bars drawn as a 48.dp-high full-width box on a flat Surface: a back arrow at the start, a
 * bold 17.sp title in the middle and an optional clickable text at the end. ToolBarView is a
 * shortcut that sets only the title and back action, leaving the background white and the end text
 * hidden.
 */
package cn.u3.mobile.compose.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.u3.mobile.compose.theme.color333333

/**
 * 标题栏：左侧返回，中间标题，右侧文字按钮（iconName 为空时不显示）
 */
@Composable
fun SurfaceTitleToolBar(
    iconBg: Color = Color.White,
    title: String = "",
    titleColor: Color = color333333,
    iconName: String = "",
    iconNameColor: Color = color333333,
    iconColor: Color = color333333,
    backAction: () -> Unit = {},
    iconNameAction: () -> Unit = {}
) {
    Surface(color = iconBg, elevation = 0.dp) {
        // Each child is aligned separately inside the box, so the title is centred on the whole
        // width, not on the space between the side items.
        Box(modifier = Modifier.fillMaxWidth().height(48.dp)) {
            IconButton(onClick = backAction, modifier = Modifier.align(Alignment.CenterStart)) {
                // contentDescription is null, so accessibility services get no label for the back
                // arrow.
                Icon(Icons.Filled.ArrowBack, contentDescription = null, tint = iconColor)
            }
            Text(
                text = title,
                color = titleColor,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.align(Alignment.Center)
            )
            if (iconName.isNotEmpty()) {
                Text(
                    text = iconName,
                    color = iconNameColor,
                    fontSize = 14.sp,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable(onClick = iconNameAction)
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                )
            }
        }
    }
}

@Composable
fun ToolBarView(title: String, backAction: () -> Unit) {
    SurfaceTitleToolBar(title = title, backAction = backAction)
}
