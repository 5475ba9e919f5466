/*
 * Chooses what a list screen shows from a three-value state: content for Success, a centred
 * progress spinner for Loading, and centred empty content otherwise.
 */
package cn.u3.mobile.compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cn.u3.mobile.compose.R
import cn.u3.mobile.compose.theme.color66748A_13

/** 列表的加载状态 */
enum class LazyState { Loading, Empty, Success }

/**
 * Never yields Loading: an empty list gives Empty, and one or more items give Success.
 */
fun <T> List<T>.showState(): LazyState = if (isEmpty()) LazyState.Empty else LazyState.Success

/**
 * 加载中显示进度，空列表显示 emptyContent，否则显示 content
 */
@Composable
fun LazyStateView(
    state: LazyState,
    modifier: Modifier = Modifier,
    emptyContent: @Composable () -> Unit = {
        Text(text = stringResource(R.string.public_layout_empty_text), style = color66748A_13)
    },
    content: @Composable () -> Unit
) {
    when (state) {
        // Success calls content directly, so modifier applies only to the Loading and Empty box.
        LazyState.Success -> content()
        else -> Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            if (state == LazyState.Loading) CircularProgressIndicator() else emptyContent()
        }
    }
}
