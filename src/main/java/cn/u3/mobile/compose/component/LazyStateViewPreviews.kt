/*
 * Defines a private composable lambda with an empty body, so invoking it emits no UI.
 */
package cn.u3.mobile.compose.component

import androidx.compose.runtime.Composable

private val lazyStateEmptyContent: @Composable () -> Unit = {

}
