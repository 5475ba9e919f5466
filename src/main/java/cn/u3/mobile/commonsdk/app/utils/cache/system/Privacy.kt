/*
 * Exposes privacy consent as LiveData, seeded from Hawk when the object is first accessed, and
 * lets activities and fragments observe it for as long as their lifecycle lasts. Each emission
 * re-reads Hawk and ignores the posted value, so observers receive true only when Hawk already
 * holds consent. Consent must therefore be written to Hawk before success is set, and a false
 * emission reaches no observer.
 */
package cn.u3.mobile.commonsdk.app.utils.cache.system

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 隐私政策
 *
 */
object Privacy {

    val success = MutableLiveData<Boolean>()

    init {
        success.value = HawkValue.privacyCheck()
    }

    /**
     * ACTIVITY
     */
    fun addObserver(activity: AppCompatActivity, observer: Observer<Boolean>) {
        success.observe(activity) {
            if (HawkValue.privacyCheck()) {
                observer.onChanged(true)
            }
        }
    }

    /**
     * FRAGMENT
     */
    fun addObserver(fragment: Fragment, observer: Observer<Boolean>) {
        success.observe(fragment) {
            if (HawkValue.privacyCheck()) {
                observer.onChanged(true)
            }
        }
    }
}
