/*
 * Private composable lambdas render ToolBarView and SurfaceTitleToolBar with sample text so both
 * toolbars can be previewed.
 */
package cn.u3.mobile.compose.component

import androidx.compose.runtime.Composable

/**
 * The trailing lambda passed to ToolBarView is empty, so it does nothing when invoked.
 */
private val toolBarViewPreview: @Composable () -> Unit = {
    ToolBarView(title = "标题") {

    }
}

private val surfaceTitleToolBarPreview: @Composable () -> Unit = {
    SurfaceTitleToolBar(
        title = "标题",
        iconName = "全选"
    )
}
