/*
 * Reads the privacy-consent flag from Hawk; a missing entry and a stored false both give false.
 */
package cn.u3.mobile.commonsdk.app.utils.cache.system

import cn.u3.mobile.commonsdk.app.utils.cache.hawk.HawkKey
import com.orhanobut.hawk.Hawk

/**
 * 缓存值
 */
object HawkValue {

    fun privacyCheck(): Boolean {
        val privacy: Boolean? = Hawk.get(HawkKey.KEY_USER_PRIVACY)
        return privacy != null && privacy
    }
}
