/*
 * Shows camera information in two lists bound to the activity-scoped view model: a camera list
 * whose item taps ask for that camera's detail, and a template list. The camera info is requested
 * after both adapters are bound.
 */
package cn.u3.mobile.device.ui.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import cn.u3.mobile.commonsdk.app.app.BaseFragment
import cn.u3.mobile.device.R
import cn.u3.mobile.device.databinding.DeviceFragmentCameraBinding
import cn.u3.mobile.device.state.DeviceOverviewViewModel
import cn.u3.mobile.device.ui.adapter.DeviceCameraAdapter
import cn.u3.mobile.device.ui.adapter.DeviceTemplateAdapter

class DeviceCameraFragment : BaseFragment<DeviceOverviewViewModel, DeviceFragmentCameraBinding>() {

    override fun layoutId(): Int = R.layout.device_fragment_camera

    override fun initView(savedInstanceState: Bundle?) {
        activity?.let { mViewModel = ViewModelProvider(it).get(DeviceOverviewViewModel::class.java) }

        getMDatabind().run {
            data = mViewModel
            // The adapter position is passed unchanged, so it has to match the index the view
            // model uses for its camera entries.
            cameraInfoAdapter1 = DeviceCameraAdapter().setOnItemClickListener { _, position ->
                mViewModel?.notifyCameraDetail(position)
            }
            cameraInfoAdapter2 = DeviceTemplateAdapter(false)
        }

        mViewModel?.notifyPhoneCameraInfo()
    }
}
