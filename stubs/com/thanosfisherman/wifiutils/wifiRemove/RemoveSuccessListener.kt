// Stand-in for WifiUtils' remove callbacks (com.thanosfisherman.wifiutils.wifiRemove), which no
// registry serves.
package com.thanosfisherman.wifiutils.wifiRemove

enum class RemoveErrorCode {
    COULD_NOT_GET_WIFI_MANAGER,
    COULD_NOT_REMOVE
}

interface RemoveSuccessListener {
    fun success()

    fun failed(errorCode: RemoveErrorCode)
}
