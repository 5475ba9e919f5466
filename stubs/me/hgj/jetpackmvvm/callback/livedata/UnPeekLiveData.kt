// Stand-in for me.hgj.jetpackmvvm.callback.livedata.UnPeekLiveData of JetpackMvvm, which no
// registry serves. The callers rely on a value set before observe() reaching the observer
// (HomeViewModel's initial values, the banner list set in HomeFragment.initView and observed in
// createObserver), so it delivers like MutableLiveData.
package me.hgj.jetpackmvvm.callback.livedata

import androidx.lifecycle.MutableLiveData

open class UnPeekLiveData<T> : MutableLiveData<T>()
