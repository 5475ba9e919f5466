package cn.u3.mobile.device.ui.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import cn.u3.mobile.commonsdk.app.app.BaseFragment
import cn.u3.mobile.device.R
import cn.u3.mobile.device.databinding.DeviceFragmentSystemBinding
import cn.u3.mobile.device.state.DeviceOverviewViewModel
import cn.u3.mobile.device.ui.adapter.DeviceTemplateAdapter

class DeviceSystemFragment : BaseFragment<DeviceOverviewViewModel, DeviceFragmentSystemBinding>() {

    override fun layoutId(): Int = R.layout.device_fragment_system

    override fun initView(savedInstanceState: Bundle?) {
        activity?.let { mViewModel = ViewModelProvider(it).get(DeviceOverviewViewModel::class.java) }

        getMDatabind().run {
            data = mViewModel
            deviceSystemAdapter = DeviceTemplateAdapter()
        }

        mViewModel.notifyPhoneSystemInfo()
    }
}
