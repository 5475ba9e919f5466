/*
 * Runs the home screen: a 4-column tools grid, a banner carousel, a search entry and a
 * manual-disconnect label, all bound to HomeViewModel and the shared appViewModel. initView only
 * injects routing arguments. initData binds the view model and click proxy, seeds the local tool
 * list from appViewModel, builds the banner and starts watching the switch that adds or removes a
 * virtual-location tool. createObserver feeds banner data into the adapter and follows the
 * "device_connect_notify" device state. The disconnect label is hidden on pause, after a manual
 * disconnect, on a raw touch reported by the root layout, and on any state other than a successful
 * connection.
 */
package cn.u3.mobile.home.ui.fragment

import android.os.Bundle
import android.util.Pair
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.u3.mobile.commonsdk.app.app.BaseFragment
import cn.u3.mobile.commonsdk.app.core.RouterHub
import cn.u3.mobile.commonsdk.app.data.bean.DeviceState
import cn.u3.mobile.commonsdk.app.data.bean.HomeToolsBean
import cn.u3.mobile.commonsdk.app.ext.addEventLiveData
import cn.u3.mobile.commonsdk.app.ext.navigation
import cn.u3.mobile.commonsdk.app.ui.view.FullConstraintLayout
import cn.u3.mobile.commonsdk.app.utils.anim.ActivityAnimation
import cn.u3.mobile.commonservice.pc.httpservice.connect.ConnectService
import cn.u3.mobile.commonservice.pc.httpservice.connect.connectService
import cn.u3.mobile.home.R
import cn.u3.mobile.home.data.bean.BannerBean
import cn.u3.mobile.home.databinding.HomeFragmentHomeBinding
import cn.u3.mobile.home.ui.activity.HomeSearchActivity
import cn.u3.mobile.home.ui.adapter.HomeBannerAdapter
import cn.u3.mobile.home.ui.adapter.HomeToolsAdapter
import cn.u3.mobile.home.viewmodel.HomeViewModel

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.youth.banner.Banner
import com.youth.banner.indicator.Indicator
import com.youth.banner.transformer.ScaleInTransformer

import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

@Route(path = RouterHub.HomeGroup.HOME_HomeFragment)
class HomeFragment : BaseFragment<HomeViewModel, HomeFragmentHomeBinding>() {

    /**
     * Created in initBanner and null until then, so the banner observer's safe calls skip any data
     * that arrives earlier.
     */
    private var homeBannerAdapter: HomeBannerAdapter? = null

    override fun layoutId(): Int {
        return R.layout.home_fragment_home
    }

    override fun initView(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)

    }

    override fun initData() {
        mDatabind.viewModel = mViewModel
        // view!! assumes the fragment view already exists when initData runs.
        view!!.findViewById<RecyclerView>(R.id.home_rv).layoutManager =
            GridLayoutManager(activity, 4)
        // 注意与 xml 标签 clickProxy 变量保持一致
        val clickProxy = ProxyClick()
        mDatabind.clickProxy = clickProxy
        // The adapter stays null when the fragment has no activity; the same proxy instance
        // handles tool item clicks.
        mDatabind.adapter = activity?.let { HomeToolsAdapter(it, clickProxy) }

        // Seeds the local LiveData from the shared appViewModel list so the grid starts with the
        // same tools.
        mViewModel.toolsData.value = appViewModel.toolsData
        initBanner()

        addVirtualControl()
    }

    /****虚拟定位点页面预留位置****/
    private fun addVirtualControl() {
        // The size is read before the add or remove so a post happens only when the list size
        // changes: an 8-item list that becomes 9 is posted, and one left at 8 is not; postValue
        // lets the callback run off the main thread.
        mViewModel.looperControlCloneLocationSwitch {
            val size = appViewModel.toolsData.size
            if (it) {
                appViewModel.addVirtualLocation()
            } else {
                appViewModel.removeVirtualLocation()
            }
            if (size != appViewModel.toolsData.size) {
                mViewModel.toolsData.postValue(appViewModel.toolsData)
            }

        }
    }

    private fun initBanner() {
        homeBannerAdapter = HomeBannerAdapter(null)
        // The indicator is a separate view from the layout, cast to Indicator, and the cast gives
        // null when that view is absent.
        view!!.findViewById<Banner<BannerBean, HomeBannerAdapter>>(R.id.home_banner)
            .addBannerLifecycleObserver(this)//添加生命周期观察者
            .setAdapter(homeBannerAdapter)
            .setIndicator(view?.findViewById<View>(R.id.home_circleIndicator) as Indicator?, false)
            .addPageTransformer(ScaleInTransformer())
        // Requested only after the adapter is attached; the result comes back through bannerDatas
        // in createObserver.
        mViewModel.getBannerDatas()
    }

    override fun createObserver() {

        // Each emission replaces the adapter data and redraws the whole banner.
        mViewModel.bannerDatas.observe(this) {
            homeBannerAdapter?.setDatas(it)
            homeBannerAdapter?.notifyDataSetChanged()
        }
        // Every event updates connectState, and a non-success state hides the label; a success
        // leaves its visibility unchanged here.
        addEventLiveData("device_connect_notify", this, Observer<DeviceState> {
            mViewModel.connectState.value = it.connect
            if (it.connect != ConnectService.DEVICE_CONNECT_SUCCESS) {
                view!!.findViewById<AppCompatTextView>(R.id.home_disconnect).visibility = View.INVISIBLE
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Hidden on pause so the label is not still showing when the user comes back.
        view!!.findViewById<AppCompatTextView>(R.id.home_disconnect).visibility = View.INVISIBLE
    }

    override fun initEvent() {
        // Both the search container and the edit text open the same search screen; clickNoRepeat
        // ignores rapid repeated taps.
        view!!.findViewById<View>(R.id.home_constraintlayout).clickNoRepeat {
            makeSceneStartActivity()
        }
        view!!.findViewById<View>(R.id.home_appCompatEditText).clickNoRepeat {
            makeSceneStartActivity()
        }
        view!!.findViewById<View>(R.id.home_disconnect).clickNoRepeat {
            disconnectConnect()
        }

        // The label is registered with the root layout, which reports raw touches through onRaw;
        // each one hides the label.
        view!!.findViewById<FullConstraintLayout>(R.id.home_root_cl).addFullView(view!!.findViewById<View>(R.id.home_disconnect))
        view!!.findViewById<FullConstraintLayout>(R.id.home_root_cl).setOnFullClickListener(object :
            FullConstraintLayout.OnFullClickListener {
            override fun onRaw(rawX: Float, rawY: Float) {
                view!!.findViewById<AppCompatTextView>(R.id.home_disconnect).visibility =
                    View.INVISIBLE
            }
        })
    }

    /**
     * 手动断开
     */
    private fun disconnectConnect() {
        // The label is hidden right away, without waiting for a device-state event.
        connectService.disConnection()
        view!!.findViewById<AppCompatTextView>(R.id.home_disconnect).visibility = View.INVISIBLE
    }

    /**
     * 跳转到搜索
     */
    private fun makeSceneStartActivity() {
        // Does nothing when the fragment is detached; the shared-element views are looked up in
        // the activity, not in the fragment view.
        activity?.also {
            ActivityUtils.startActivity(
                HomeSearchActivity::class.java,
                ActivityAnimation.makeSceneStartActivity(
                    it,
                    Pair(it.findViewById<AppCompatImageView>(R.id.home_appcompatimageview), "home_search"),
                    Pair(it.findViewById<AppCompatEditText>(R.id.home_appCompatEditText), "home_edit")
                )
            )
        }
    }

    inner class ProxyClick {
        fun itemClick(item: HomeToolsBean) {
            // Opens whatever route path the tapped tool carries.
            navigation(context, item.routePath)
        }
    }
}
