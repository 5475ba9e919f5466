/*
 * Shows per-core CPU information and a template list of CPU details, then polls the CPU
 * temperature every second and writes it into the third entry of the view model's CPU list. The
 * poll lives in cpuDisposable, which is disposed before each new subscription and again in
 * onDestroy.
 */
package cn.u3.mobile.device.ui.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import cn.u3.mobile.commonsdk.app.app.BaseFragment
import cn.u3.mobile.commonsdk.app.utils.Logger
import cn.u3.mobile.commonsdk.app.utils.RxUtils
import cn.u3.mobile.commonsdk.app.utils.deviceinfo.ThermalInfoUtil
import cn.u3.mobile.device.R
import cn.u3.mobile.device.databinding.DeviceFragmentCpuBinding
import cn.u3.mobile.device.state.DeviceOverviewViewModel
import cn.u3.mobile.device.ui.adapter.DeviceOverviewCpuInfoAdapter
import cn.u3.mobile.device.ui.adapter.DeviceTemplateAdapter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class DeviceCpuFragment : BaseFragment<DeviceOverviewViewModel, DeviceFragmentCpuBinding>() {

    /**
     * Holds the one-second temperature poll; null until initView runs.
     */
    var cpuDisposable: Disposable? = null

    override fun layoutId(): Int = R.layout.device_fragment_cpu

    override fun initView(savedInstanceState: Bundle?) {
        activity?.let { mViewModel = ViewModelProvider(it).get(DeviceOverviewViewModel::class.java) }

        getMDatabind().run {
            data = mViewModel
            cpuCoreAdapter = DeviceOverviewCpuInfoAdapter()
            cpuInfoAdapter = DeviceTemplateAdapter(false)
        }

        mViewModel?.notifyPhoneCpuInfo()

        // Refresh the CPU temperature entry once per second
        RxUtils.disConnect(cpuDisposable)
        cpuDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .subscribe({
                mViewModel.deviceCpuInfo.value!!
                    .apply {
                        if (size > 0) this[2].info = ThermalInfoUtil.getCpuTemp()
                    }
            }, {
                // An error ends the interval stream, so after one failure the temperature stops
                // refreshing.
                Logger.d("get cpu temp error $it")
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        RxUtils.disConnect(cpuDisposable)
    }

}
