/*
 * Lists installed apps through a node-based binding adapter and opens a detail screen when a child
 * entry is tapped. initView binds the activity-scoped view model, attaches the adapter with this
 * fragment as its click proxy and asks for the app info. createObserver then toggles the loading
 * view from the resulting list.
 */
package cn.u3.mobile.device.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.u3.mobile.commonsdk.app.app.BaseFragment
import cn.u3.mobile.commonsdk.app.ext.isShow
import cn.u3.mobile.commonsdk.app.ui.adapter.click.NodeAdapterProxyClick
import cn.u3.mobile.device.R
import cn.u3.mobile.device.data.bean.DeviceAppChild
import cn.u3.mobile.device.databinding.DeviceFragmentAppBinding
import cn.u3.mobile.device.state.DeviceOverviewViewModel
import cn.u3.mobile.device.ui.activity.DeviceAppDetailActivity
import cn.u3.mobile.device.ui.adapter.DeviceAppBindingAdapter
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.entity.node.BaseNode

class DeviceAppFragment : BaseFragment<DeviceOverviewViewModel, DeviceFragmentAppBinding>(),
    NodeAdapterProxyClick {

    override fun layoutId(): Int = R.layout.device_fragment_app

    override fun initView(savedInstanceState: Bundle?) {
        // Scoping the provider to the activity returns the same DeviceOverviewViewModel instance
        // to every device fragment hosted by that activity.
        activity?.let { mViewModel = ViewModelProvider(it).get(DeviceOverviewViewModel::class.java) }

        getMDatabind().run {
            data = mViewModel
            // The adapter reports taps back through the NodeAdapterProxyClick methods below.
            deviceAppAdapter = DeviceAppBindingAdapter(this@DeviceAppFragment)
        }


        mViewModel?.notifyInstallAppInfo()
    }

    override fun createObserver() {
        mViewModel?.appAdapterData?.observe(this) {
            // Show the loading view while no apps are listed
            view?.findViewById<View>(R.id.device_load)!!.isShow(it.isEmpty())
        }
    }

    /**
     * Taps on top-level nodes do nothing.
     */
    override fun nodeCheckClick1(entity: BaseNode) {

    }

    override fun nodeCheckClick2(entity1: BaseNode, entity2: BaseNode) {
        (entity2 as DeviceAppChild).let {
            activity?.let {
                ActivityUtils.startActivity(
                    it,
                    Intent(it, DeviceAppDetailActivity::class.java).putExtra("detail", entity2)
                )
            }
        }
    }

}
