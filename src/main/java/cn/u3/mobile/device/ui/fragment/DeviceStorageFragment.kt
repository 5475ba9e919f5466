package cn.u3.mobile.device.ui.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import cn.u3.mobile.commonsdk.app.app.BaseFragment
import cn.u3.mobile.device.R
import cn.u3.mobile.device.databinding.DeviceFragmentStorageBinding
import cn.u3.mobile.device.state.DeviceOverviewViewModel
import cn.u3.mobile.device.ui.adapter.DeviceTemplateAdapter

class DeviceStorageFragment : BaseFragment<DeviceOverviewViewModel, DeviceFragmentStorageBinding>() {

    override fun layoutId(): Int = R.layout.device_fragment_storage

    override fun initView(savedInstanceState: Bundle?) {
        activity?.let { mViewModel = ViewModelProvider(it).get(DeviceOverviewViewModel::class.java) }

        getMDatabind().run {
            data = mViewModel
            deviceInfoAdapter1 = DeviceTemplateAdapter()
        }

        mViewModel.notifyPhoneStorageInfo(getMDatabind().deviceStorageRpv)
    }
}
