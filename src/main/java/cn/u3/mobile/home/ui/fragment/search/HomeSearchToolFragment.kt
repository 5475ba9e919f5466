/*
 * Shows the tool results of the search screen in a list whose loading, empty and content states
 * come from a LoadSir service. The host HomeSearchActivity's view model fetches the tools on every
 * resume and on retry, and results come back through setData, which sets the state and puts the
 * list into toolsData for the binding. initView must run before setData, because it creates the
 * lateinit load service.
 */
package cn.u3.mobile.home.ui.fragment.search

import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.u3.mobile.commonsdk.app.app.BaseFragment
import cn.u3.mobile.commonsdk.app.core.RouterHub
import cn.u3.mobile.commonsdk.app.data.bean.HomeToolsBean
import cn.u3.mobile.commonsdk.app.ext.loadServiceInit
import cn.u3.mobile.commonsdk.app.ext.showLoading
import cn.u3.mobile.commonsdk.app.ext.showSearchEmpty
import cn.u3.mobile.commonsdk.app.ext.navigation
import cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation.Point
import cn.u3.mobile.home.R
import cn.u3.mobile.home.databinding.HomeSearchRecyclerViewToolBinding
import cn.u3.mobile.home.ui.activity.HomeScanConnectActivity
import cn.u3.mobile.home.ui.activity.HomeSearchActivity
import cn.u3.mobile.home.ui.adapter.HomeSearchToolAdapter
import cn.u3.mobile.home.viewmodel.HomeSearchFrViewModel

import com.blankj.utilcode.util.LogUtils
import com.kingja.loadsir.core.LoadService

class HomeSearchToolFragment : BaseFragment<HomeSearchFrViewModel, HomeSearchRecyclerViewToolBinding>() {

    /**
     * Created in initView and shared with the binding; initEvent attaches the click listener only
     * if this is already set.
     */
    private var homeSearchToolAdapter: HomeSearchToolAdapter? = null
    private lateinit var loadsir: LoadService<Any>

    /**
     * An empty list shows the search-empty view and a non-empty one shows the content, but
     * toolsData gets the list in both cases, so an empty result also clears the rows shown before.
     */
    @Point(pid = 43505.0, value = "搜索工具数据")
    fun setData(data: List<HomeToolsBean>) {
        if (data.isEmpty()) {
            loadsir.showSearchEmpty()
            mViewModel.toolsData.value = data
        } else {
            loadsir.showSuccess()
            mViewModel.toolsData.value = data
        }
    }

    override fun layoutId(): Int {
        return R.layout.home_search_recycler_view_tool
    }

    /**
     * The load service wraps the tool RecyclerView, so its state views take the list's place. Its
     * retry callback shows loading and asks the activity for tools again.
     */
    override fun initView(savedInstanceState: Bundle?) {
        LogUtils.e(getTAG(), "初始化HomeSearchToolFragment111")
        mDatabind.viewModel = mViewModel
        homeSearchToolAdapter = HomeSearchToolAdapter()
        mDatabind.adapter = homeSearchToolAdapter
        loadsir = view?.findViewById<View>(R.id.home_search_rv_tool)!!
            .loadServiceInit {
                loadsir.showLoading()
                (activity as HomeSearchActivity).mViewModel.getSearchTools()
            }
        LogUtils.e(getTAG(), "初始化HomeSearchToolFragment222")
    }

    /**
     * Requests the tools on every return to this screen. The cast throws if the host is not
     * HomeSearchActivity.
     */
    override fun onResume() {
        super.onResume()
        (activity as HomeSearchActivity).mViewModel.getSearchTools()
    }

    override fun initEvent() {
        // An item whose route equals the scan-code route opens HomeScanConnectActivity for a
        // result. Any other item is opened through navigation with its own route.
        homeSearchToolAdapter?.setOnItemClickListener { adapter, view, position ->
            if ((adapter.getItem(position) as HomeToolsBean).routePath == RouterHub.ScanCodeRoute) {
                // Started on the activity, so the result for request code 100 goes to the
                // activity, not to this fragment.
                activity?.startActivityForResult(
                    Intent(
                        activity,
                        HomeScanConnectActivity::class.java
                    ), 100
                )
            }else{
                // The list holds HomeToolsBean items, so this cast matches the one in the
                // scan-code check.
                val item = adapter.getItem(position) as HomeToolsBean
                this.context.navigation(item.routePath)
            }
        }
    }
}
