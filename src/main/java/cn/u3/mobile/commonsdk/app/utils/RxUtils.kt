package cn.u3.mobile.commonsdk.app.utils

import io.reactivex.disposables.Disposable

object RxUtils {
    /** 取消订阅 */
    fun disConnect(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) disposable.dispose()
    }
}
