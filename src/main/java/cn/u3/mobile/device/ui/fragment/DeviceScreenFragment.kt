/*
 * Shows screen information in one template list bound to the activity-scoped view model, and asks
 * that view model to load the screen info after binding.
 */
package cn.u3.mobile.device.ui.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import cn.u3.mobile.commonsdk.app.app.BaseFragment
import cn.u3.mobile.device.R
import cn.u3.mobile.device.databinding.DeviceFragmentScreenBinding
import cn.u3.mobile.device.state.DeviceOverviewViewModel
import cn.u3.mobile.device.ui.adapter.DeviceTemplateAdapter

class DeviceScreenFragment : BaseFragment<DeviceOverviewViewModel, DeviceFragmentScreenBinding>() {

    override fun layoutId(): Int = R.layout.device_fragment_screen

    override fun initView(savedInstanceState: Bundle?) {
        activity?.let { mViewModel = ViewModelProvider(it).get(DeviceOverviewViewModel::class.java) }

        getMDatabind().run {
            data = mViewModel
            // Keeps the default constructor flag, unlike the battery page's single list, which
            // passes false.
            deviceInfoAdapter1 = DeviceTemplateAdapter()
        }

        mViewModel?.notifyPhoneScreenInfo()
    }

}
