/*
 * Shows basic phone information in two template lists bound to the activity-scoped view model,
 * then asks that view model to fill them using the fragment's context.
 */
package cn.u3.mobile.device.ui.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import cn.u3.mobile.commonsdk.app.app.BaseFragment
import cn.u3.mobile.device.R
import cn.u3.mobile.device.databinding.DeviceFragmentBasisBinding
import cn.u3.mobile.device.state.DeviceOverviewViewModel
import cn.u3.mobile.device.ui.adapter.DeviceTemplateAdapter

class DeviceBasisFragment : BaseFragment<DeviceOverviewViewModel, DeviceFragmentBasisBinding>() {

    override fun layoutId(): Int = R.layout.device_fragment_basis

    override fun initView(savedInstanceState: Bundle?) {
        activity?.let { mViewModel = ViewModelProvider(it).get(DeviceOverviewViewModel::class.java) }

        getMDatabind().run {
            data = mViewModel
            deviceInfoAdapter1 = DeviceTemplateAdapter()
            // Passes false to the constructor, unlike the first list, which keeps the default.
            deviceInfoAdapter2 = DeviceTemplateAdapter(false)
        }


        // Skipped when the fragment has no context, leaving both lists unfilled.
        context?.let { mViewModel?.notifyPhoneBasisInfo(it) }
    }
}
