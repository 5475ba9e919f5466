/*
 * Thin wrappers over LiveEventBus that post by key and observe with a lifecycle owner, so
 * observers detach when the owner is destroyed. Sender and observer must agree on the type under a
 * key, because the generic type is not checked at run time.
 */
package cn.u3.mobile.commonsdk.app.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 应用内事件总线（LiveEventBus）
 */

/** 发送事件，任意线程可调用 */
fun <T> addEventLiveData(key: String, value: T) {
    LiveEventBus.get<T>(key).post(value)
}

/** 随 owner 生命周期监听事件 */
fun <T> addEventLiveData(key: String, owner: LifecycleOwner, observer: Observer<T>) {
    addEventLiveData(key, owner, observer, false)
}

/** isSticky 为 true 时也会收到监听之前发送的最后一个事件 */
fun <T> addEventLiveData(key: String, owner: LifecycleOwner, observer: Observer<T>, isSticky: Boolean) {
    if (isSticky) LiveEventBus.get<T>(key).observeSticky(owner, observer)
    else LiveEventBus.get<T>(key).observe(owner, observer)
}

/** host 仅标明监听方 */
fun <T> addEventLiveData(host: Any, key: String, owner: LifecycleOwner, observer: Observer<T>, isSticky: Boolean) {
    addEventLiveData(key, owner, observer, isSticky)
}
