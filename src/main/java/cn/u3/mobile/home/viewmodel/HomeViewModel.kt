/*
 * Holds the banner, tool and connection-state live data for a home screen and polls whether a
 * virtual location switch is open. getBannerDatas fills the banner list with one fixed entry.
 * looperControlCloneLocationSwitch starts a repeating timer: each tick reports open while offline,
 * or else asks the server, and a reply of 0 leads to a second request. Both request paths share
 * virtualSwitchState, so online replies reach the callback only when the state changes. onCleared
 * stops the timer.
 */
package cn.u3.mobile.home.viewmodel

import cn.u3.mobile.commonsdk.app.data.bean.HomeToolsBean
import cn.u3.mobile.commonsdk.app.ext.requestLaunchMain
import cn.u3.mobile.commonsdk.app.http.commonApiService
import cn.u3.mobile.commonsdk.app.utils.deviceinfo.NetworkInfo
import cn.u3.mobile.home.data.bean.BannerBean

import com.blankj.utilcode.util.LogUtils

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.UnPeekLiveData

class HomeViewModel  : BaseViewModel() {

    //广告列表
    val bannerDatas = UnPeekLiveData<MutableList<BannerBean>>()
    //工具列表
    val toolsData = UnPeekLiveData<MutableList<HomeToolsBean>>()
    //链接状态
    val connectState = UnPeekLiveData<Int>()

    /**
     * Running poll subscription, disposed before a new poll starts and in onCleared.
     */
    var switchDisposable : Disposable?=null

    /**
     * Last state reported to the caller. It starts false, so a first "off" reply triggers no
     * callback, while a first "on" reply does.
     */
    var virtualSwitchState = false

    /**
     * Seeds values so observers read an empty list and state 0 before anything loads.
     */
    init {
        bannerDatas.value = ArrayList()
        connectState.value = 0
    }


    /**
     * 模拟广告数据
     */
    fun getBannerDatas()  {
        val datas: MutableList<BannerBean> = ArrayList()

        datas.add(
            BannerBean(
                "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fdesk.fd.zol-img.com.cn%2Ft_s960x600c5%2Fg5%2FM00%2F03%2F0C%2FChMkJ1XSyouIZWwEABdcKRk9iD8AAAPKAIq4ZUAF1xB614.jpg&refer=http%3A%2F%2Fdesk.fd.zol-img.com.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1613715134&t=b5634c04500415d5961f39c0feee95dd"
            )
        )
        // Replaces the whole list rather than appending to the current one.
        bannerDatas.value = datas
    }

    /**
     * 循环请求
     */
    fun looperControlCloneLocationSwitch(result: (isOpenSwitch: Boolean) -> Unit)  {
        // Fires at once, then every 10 seconds (5 * 2). The Disposable is kept so the polling can
        // be stopped; a new call replaces the earlier polling.
        switchDisposable?.dispose()
        switchDisposable = Observable.interval(0,5 * 2,TimeUnit.SECONDS)
            .subscribe({
                if (!NetworkInfo.isNetworkConnect()){
                    // While offline, every tick reports the switch as open, and virtualSwitchState
                    // records it so a later "off" reply is reported.
                    virtualSwitchState = true
                    result(true)
                } else{
                    requestLaunchMain(
                        block = { commonApiService.getCloneLocationSwitch() },
                        callSuccess = {
                            if(it.data != null) {
                                // 0: ask the test-version switch instead, 1: switch on
                                if (it.data!!.virtualLocationSwitch == 0) {
                                    requestTestVersionLocationSwitch(result)
                                } else if (virtualSwitchState != (it.data!!.virtualLocationSwitch == 1)) {
                                    virtualSwitchState = it.data!!.virtualLocationSwitch == 1
                                    result(virtualSwitchState)
                                }
                            }
                            LogUtils.d("resultSwitch >> $it")
                        },
                        callError = {
                            LogUtils.d("resultSwitch >> $it")
                        }
                    )
                }
            },{
                // Only logs; an error ends the interval, so polling stops until the method is
                // called again.
                LogUtils.d("resultSwitch >> $it")
            })
    }

    override fun onCleared() {
        // Stops ticks from calling result after the owning screen is gone.
        switchDisposable?.dispose()
    }

    private fun requestTestVersionLocationSwitch(result: (isOpenSwitch: Boolean) -> Unit){
        requestLaunchMain(
            block = { commonApiService.getTestCloneLocationSwitch() },
            callSuccess = {
                if(it.data != null) {
                    // Same compare-and-report as the main branch, but here 0 means off and makes
                    // no further request.
                    if (virtualSwitchState != (it.data!!.virtualLocationSwitch == 1)) {
                        virtualSwitchState = it.data!!.virtualLocationSwitch == 1
                        result(virtualSwitchState)
                    }
                }
                LogUtils.d("resultSwitch >> $it")
            },
            callError = {
                LogUtils.d("resultSwitch >> $it")
            }
        )
    }



}
