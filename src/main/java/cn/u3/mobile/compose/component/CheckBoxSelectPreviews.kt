/*
 * Holds a private composable lambda that renders CheckBoxDefault with all its default arguments.
 */
package cn.u3.mobile.compose.component

import androidx.compose.runtime.Composable

private val checkBoxDefaultPreview: @Composable () -> Unit = {
    CheckBoxDefault()
}
