/*
 * Renders OpenDialog with a short and a long sample string as its two positional arguments.
 */
package cn.u3.mobile.compose.component

import androidx.compose.runtime.Composable

private val openDialogPreview: @Composable () -> Unit = {
    OpenDialog(
        "导出成功",
        "导出成功导出成功导出成功导出成功导出成功导出成功导出成功导出成功导出成功"
    )
}
