/*
 * Shows battery information in one template list bound to the activity-scoped view model, which it
 * asks to load the data once the binding is set up.
 */
package cn.u3.mobile.device.ui.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import cn.u3.mobile.commonsdk.app.app.BaseFragment
import cn.u3.mobile.device.R
import cn.u3.mobile.device.databinding.DeviceFragmentBatteryBinding
import cn.u3.mobile.device.state.DeviceOverviewViewModel
import cn.u3.mobile.device.ui.adapter.DeviceTemplateAdapter

class DeviceBatteryFragment : BaseFragment<DeviceOverviewViewModel, DeviceFragmentBatteryBinding>() {

    override fun layoutId(): Int = R.layout.device_fragment_battery

    override fun initView(savedInstanceState: Bundle?) {
        activity?.let { mViewModel = ViewModelProvider(it).get(DeviceOverviewViewModel::class.java) }

        getMDatabind().run {
            data = mViewModel
            // The battery layout's binding exposes this list under the cpuInfoAdapter variable.
            cpuInfoAdapter = DeviceTemplateAdapter(false)
        }

        mViewModel?.notifyPhoneBatteryInfo()
    }


}
