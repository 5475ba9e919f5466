/*
 * Keeps the connected device's state in live data seeded with a default DeviceState, which
 * getConnectInfo reads synchronously.
 */
package cn.u3.mobile.commonsdk.app.utils

import cn.u3.mobile.commonsdk.app.data.bean.DeviceState
import cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData

/**
 * des: 获取当前连接设备的信息
 */
object ConnectState {

    var deviceState = UnPeekLiveData<DeviceState>().apply { value = DeviceState() }

    /**
     * 主动同步拿设备信息
     */
    fun getConnectInfo(): DeviceState {
        return deviceState.value!!
    }

}
