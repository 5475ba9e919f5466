/*
 * Shows the wallpaper search results as a three-column grid inside a SmartRefreshLayout that also
 * backs a LoadSir service. Pages are requested from the host HomeSearchActivity's view model: true
 * is passed on retry from the load-state view and false on load-more. Each result comes back
 * through setData, which hands it to loadListData together with wallpaperData, the load service
 * and the refresh layout. A tapped wallpaper opens the detail screen, and the current list is
 * posted to it under an event key.
 */
package cn.u3.mobile.home.ui.fragment.search

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.u3.mobile.commonsdk.app.app.BaseFragment
import cn.u3.mobile.commonsdk.app.data.bean.ListDataUiState
import cn.u3.mobile.commonsdk.app.data.bean.WallpaperItem
import cn.u3.mobile.commonsdk.app.ext.addEventLiveData
import cn.u3.mobile.commonsdk.app.ext.loadListData
import cn.u3.mobile.commonsdk.app.ext.loadServiceInit
import cn.u3.mobile.commonsdk.app.ext.showLoading
import cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation.Point
import cn.u3.mobile.commonsdk.app.utils.view.recyclerview.decoration.WallpaperItemDecoration
import cn.u3.mobile.commonsdk.app.utils.view.smartRefreshLayout.I4ClassicsFooter
import cn.u3.mobile.home.R
import cn.u3.mobile.home.databinding.HomeSearchRecyclerViewWallpaperBinding
import cn.u3.mobile.home.ui.activity.HomeSearchActivity
import cn.u3.mobile.home.ui.adapter.HomeSearchWallpaperAdapter
import cn.u3.mobile.home.viewmodel.HomeSearchFrViewModel

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class HomeSearchWallpaperFragment :
    BaseFragment<HomeSearchFrViewModel, HomeSearchRecyclerViewWallpaperBinding>() {
    /**
     * Created in initView. initEvent uses a safe call, so no click listener is added while this is
     * null.
     */
    private var homeSearchWallpaperAdapter: HomeSearchWallpaperAdapter? = null
    private lateinit var loadsir: LoadService<Any>

    /**
     * The work is posted to the refresh layout's queue, so loadListData runs on the main thread
     * after the current pass. setData throws if the fragment has no view or if initView has not
     * yet set loadsir.
     */
    @Point(pid = 43503.0, value = "搜索壁纸数据")
    fun setData(data: ListDataUiState<WallpaperItem>) {
        view?.findViewById<SmartRefreshLayout>(R.id.home_search_sr_wallpaper)!!
            .post {
                loadListData(
                    data,
                    mViewModel.wallpaperData,
                    loadsir,
                    view?.findViewById(R.id.home_search_sr_wallpaper)!!
                )
            }
    }

    override fun layoutId(): Int {
        return R.layout.home_search_recycler_view_wallpaper
    }

    override fun initView(savedInstanceState: Bundle?) {
        LogUtils.e(getTAG(), "初始化 HomeSearchWallpaperFragment 111")
        mDatabind.viewModel = mViewModel
        // The grid and its item decoration are set on the inner RecyclerView. The load service
        // below wraps the outer refresh layout, so its state views replace the whole refreshable
        // area.
        view?.findViewById<RecyclerView>(R.id.home_search_rv_wallpaper)!!.layoutManager =
            GridLayoutManager(context, 3)
        view?.findViewById<RecyclerView>(R.id.home_search_rv_wallpaper)!!
            .addItemDecoration(WallpaperItemDecoration(4))
        homeSearchWallpaperAdapter = HomeSearchWallpaperAdapter()
        mDatabind.adapter = homeSearchWallpaperAdapter
        context?.let {
            view?.findViewById<SmartRefreshLayout>(R.id.home_search_sr_wallpaper)!!
                .setRefreshFooter(I4ClassicsFooter(it))
        }

        loadsir = view?.findViewById<View>(R.id.home_search_sr_wallpaper)!!
            .loadServiceInit {
                loadsir.showLoading()
                (activity as HomeSearchActivity).mViewModel.getSearchWallpaper(true)
            }
        LogUtils.e(getTAG(), "初始化 HomeSearchWallpaperFragment 222")
    }

    override fun initEvent() {
        // Load-more asks for the next page with false. The retry callback in initView passes true
        // instead.
        view?.findViewById<SmartRefreshLayout>(R.id.home_search_sr_wallpaper)!!
            .setOnLoadMoreListener {
                (activity as HomeSearchActivity).mViewModel.getSearchWallpaper(false)
            }
        // The extras carry only the tapped position, page 1 and type -1. The list itself is posted
        // afterwards under "wallpaper_data_detail", and that call throws if wallpaperData is still
        // null.
        homeSearchWallpaperAdapter?.setOnItemClickListener { adapter, view, position ->
            LogUtils.e("setOnItemClickListener", "setOnItemClickListener")
            ARouter.getInstance()
                .build("/wallpaper/WallpaperDetailActivity")
                .withInt("index", position)
                .withInt("page", 1)
                .withInt("type", -1)
                .navigation()
            addEventLiveData(
                "wallpaper_data_detail",
                mViewModel.wallpaperData.value!!
            )
        }
    }


}
