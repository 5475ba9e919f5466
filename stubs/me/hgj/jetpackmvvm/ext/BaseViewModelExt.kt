// Stand-in for me.hgj.jetpackmvvm.ext.BaseViewModelExt of JetpackMvvm (the app's fork), which no
// registry serves: runs work off the main thread in the view model's scope and hands the result or
// the error back on the main thread, optionally with the screen's loading popup while it runs.
package me.hgj.jetpackmvvm.ext

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

private fun <T> BaseViewModel.launchWork(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (Throwable) -> Unit,
    loadingMessage: String?
): Job = viewModelScope.launch {
    if (loadingMessage != null) loadingChange.value = loadingMessage
    val result = runCatching { withContext(Dispatchers.IO) { block() } }
    if (loadingMessage != null) loadingChange.value = null
    result.onSuccess(success).onFailure(error)
}

fun <T> BaseViewModel.launch(
    block: () -> T,
    success: (T) -> Unit = {},
    error: (Throwable) -> Unit = {}
): Job = launchWork({ block() }, success, error, null)

/** Like launch; with isShow the loading popup shows loadingMessage while async runs. */
fun <T> BaseViewModel.launchShow(
    async: suspend () -> T,
    success: (T) -> Unit = {},
    error: (Throwable) -> Unit = {},
    isShow: Boolean = false,
    loadingMessage: String = ""
): Job = launchWork(async, success, error, if (isShow) loadingMessage else null)

/** A request whose reply is handed to success as it is, without checking its code. */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (Throwable) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = ""
): Job = launchWork(block, success, error, if (isShowDialog) loadingMessage else null)
