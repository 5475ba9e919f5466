/*
 * Checkbox with the app's checked and unchecked colours; it keeps no state, so the caller must
 * store checked and update it in onCheckedChange, or taps change nothing.
 */
package cn.u3.mobile.compose.component

import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.u3.mobile.compose.theme.color4B6FFF

@Composable
fun CheckBoxDefault(checked: Boolean = false, onCheckedChange: (Boolean) -> Unit = {}) {
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        colors = CheckboxDefaults.colors(checkedColor = color4B6FFF, uncheckedColor = Color(0xFFB8C0D4))
    )
}
