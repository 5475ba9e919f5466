/*
 * Shows network information in two template lists and keeps it current by listening for Ethernet,
 * connectivity and Wi-Fi broadcasts. initView loads the info once for the current connection
 * state. It then registers a receiver that reloads only when a broadcast finds a state different
 * from the one the view model holds. onDestroy disposes NetworkInfo's wifiRssiDispose subscription
 * and unregisters the receiver.
 */
package cn.u3.mobile.device.ui.fragment

import android.content.BroadcastReceiver
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import cn.u3.mobile.commonsdk.app.app.BaseFragment
import cn.u3.mobile.commonsdk.app.ext.registerReceiverService
import cn.u3.mobile.commonsdk.app.utils.RxUtils
import cn.u3.mobile.commonsdk.app.utils.deviceinfo.NetworkInfo
import cn.u3.mobile.device.R
import cn.u3.mobile.device.databinding.DeviceFragmentNetworkBinding
import cn.u3.mobile.device.state.DeviceOverviewViewModel
import cn.u3.mobile.device.ui.adapter.DeviceTemplateAdapter

class DeviceNetworkFragment : BaseFragment<DeviceOverviewViewModel, DeviceFragmentNetworkBinding>() {

    /**
     * Assigned only if the fragment had an activity during initView.
     */
    private var networkObserver: BroadcastReceiver? = null

    override fun layoutId(): Int = R.layout.device_fragment_network

    override fun initView(savedInstanceState: Bundle?) {
        activity?.let { mViewModel = ViewModelProvider(it).get(DeviceOverviewViewModel::class.java) }

        getMDatabind().run {
            data = mViewModel
            deviceInfoAdapter1 = DeviceTemplateAdapter()
            deviceInfoAdapter2 = DeviceTemplateAdapter()
        }


        val connectState = NetworkInfo.getNetworkConnectState()
        mViewModel?.notifyPhoneNetworkInfo(connectState)

        // Refresh the network info only when the connection state actually changes
        activity?.let {
            networkObserver = it.registerReceiverService(arrayOf(
                "android.net.ethernet.ETHERNET_STATE_CHANGED",
                "android.net.ethernet.STATE_CHANGE",
                "android.net.conn.CONNECTIVITY_CHANGE",
                "android.net.wifi.WIFI_STATE_CHANGED",
                "android.net.wifi.STATE_CHANGE"
            )) { _, _ ->
                val newConnectState = NetworkInfo.getNetworkConnectState()
                // Several of the listed actions can arrive for a single change, so comparing with
                // the stored state lets only a real change of state trigger a reload.
                if (newConnectState != mViewModel.deviceNetworkInfo.value!!.state)
                    mViewModel?.notifyPhoneNetworkInfo(newConnectState)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This subscription is held by NetworkInfo rather than by the fragment, yet it is disposed
        // here together with the fragment.
        RxUtils.disConnect(NetworkInfo.wifiRssiDispose)
        activity?.unregisterReceiver(networkObserver)
    }

}
