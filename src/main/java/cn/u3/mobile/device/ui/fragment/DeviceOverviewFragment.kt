/*
 * Shows the device summary with a per-core CPU adapter bound to the activity-scoped view model,
 * then asks that view model to load the phone's device info.
 */
package cn.u3.mobile.device.ui.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import cn.u3.mobile.commonsdk.app.app.BaseFragment
import cn.u3.mobile.device.R
import cn.u3.mobile.device.databinding.DeviceFragmentOverviewBinding
import cn.u3.mobile.device.state.DeviceOverviewViewModel
import cn.u3.mobile.device.ui.adapter.DeviceOverviewCpuInfoAdapter

class DeviceOverviewFragment : BaseFragment<DeviceOverviewViewModel, DeviceFragmentOverviewBinding>() {

    override fun layoutId(): Int = R.layout.device_fragment_overview

    override fun initView(savedInstanceState: Bundle?) {
        activity?.let { mViewModel = ViewModelProvider(it).get(DeviceOverviewViewModel::class.java) }

        getMDatabind().run {
            data = mViewModel
            // Same adapter type as the core list on the CPU page.
            cpuInfoAdapter = DeviceOverviewCpuInfoAdapter()
        }

        mViewModel?.getPhoneDeviceInfo()
    }

}
