/*
 * Launch helpers on GlobalScope, so the work is tied to no screen and keeps running after the
 * caller is gone. Failures in the request become error callbacks, but an exception thrown inside
 * the success callback is outside runCatching and is not caught.
 */
package cn.u3.mobile.commonsdk.app.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程执行请求，结果也在 IO 线程回调
 */
fun <T> requestLaunch(
    easyRequest: suspend () -> T,
    success: (T) -> Unit = {},
    error: (Throwable) -> Unit = {}
) {
    GlobalScope.launch(Dispatchers.IO) {
        runCatching { easyRequest() }.onSuccess(success).onFailure(error)
    }
}

/**
 * 在 IO 线程执行 block，结果在主线程回调
 */
fun <T> requestLaunchMain(
    block: suspend CoroutineScope.() -> T,
    callSuccess: (T) -> Unit = {},
    callError: (Throwable) -> Unit = {}
) {
    GlobalScope.launch(Dispatchers.Main) {
        runCatching { withContext(Dispatchers.IO, block) }.onSuccess(callSuccess).onFailure(callError)
    }
}
