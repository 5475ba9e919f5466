/*
 * Confirm and cancel alert built on the material AlertDialog, with default button labels read from
 * string resources at composition time.
 */
package cn.u3.mobile.compose.component

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import cn.u3.mobile.compose.R
import cn.u3.mobile.compose.theme.color333333

/**
 * 确认/取消弹框；点外部或返回键等同取消
 */
@Composable
fun OpenDialog(
    title: String,
    content: String,
    okBtnText: String = stringResource(R.string.public_enter),
    cancelBtnText: String = stringResource(R.string.public_quit),
    okBtnTextColor: Color = color333333,
    cancelAction: () -> Unit = {},
    okAction: () -> Unit = {}
) {
    // The dialog stays on screen as long as the caller keeps composing it; neither okAction nor
    // cancelAction hides it, so the caller must stop calling OpenDialog from them.
    AlertDialog(
        onDismissRequest = cancelAction,
        title = { Text(text = title) },
        text = { Text(text = content) },
        confirmButton = { TextButton(onClick = okAction) { Text(text = okBtnText, color = okBtnTextColor) } },
        dismissButton = { TextButton(onClick = cancelAction) { Text(text = cancelBtnText, color = Color.Gray) } }
    )
}
