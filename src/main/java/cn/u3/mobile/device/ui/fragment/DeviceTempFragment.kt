package cn.u3.mobile.device.ui.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import cn.u3.mobile.commonsdk.app.app.BaseFragment
import cn.u3.mobile.device.R
import cn.u3.mobile.device.databinding.DeviceFragmentTempBinding
import cn.u3.mobile.device.state.DeviceOverviewViewModel
import cn.u3.mobile.device.ui.adapter.DeviceTempAdapter

class DeviceTempFragment : BaseFragment<DeviceOverviewViewModel, DeviceFragmentTempBinding>() {

    override fun layoutId(): Int = R.layout.device_fragment_temp

    override fun initView(savedInstanceState: Bundle?) {
        activity?.let { mViewModel = ViewModelProvider(it).get(DeviceOverviewViewModel::class.java) }

        getMDatabind().run {
            data = mViewModel
            deviceTempAdapter = DeviceTempAdapter()
        }

        mViewModel.notifyPhoneTempInfo()
    }
}
