/*
 * Runs the search screen: it records each search in the Room history, offers related words while
 * the user types, and feeds the three result pages. goToSearch stores the keyword that the tool
 * filter and both paged requests read, so it must run before any load-more call. Tools are
 * filtered locally from toolsData, while wallpapers and ringtones are fetched page by page. Every
 * result is pushed straight into the matching fragment.
 */
package cn.u3.mobile.home.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.u3.mobile.commonsdk.app.data.bean.ApiResponse
import cn.u3.mobile.commonsdk.app.data.bean.HomeToolsBean
import cn.u3.mobile.commonsdk.app.data.bean.ListDataUiState
import cn.u3.mobile.commonsdk.app.ext.requestLaunchMain
import cn.u3.mobile.commonsdk.app.http.commonApiService
import cn.u3.mobile.home.R
import cn.u3.mobile.home.data.bean.HomeSearchStatus
import cn.u3.mobile.home.data.bean.HomeSearchViewPagerBean
import cn.u3.mobile.home.data.room.database.HomeDatabase
import cn.u3.mobile.home.data.room.entity.SearchHistoryEntity
import cn.u3.mobile.home.ui.fragment.search.HomeSearchRingFragment
import cn.u3.mobile.home.ui.fragment.search.HomeSearchToolFragment
import cn.u3.mobile.home.ui.fragment.search.HomeSearchWallpaperFragment
import com.blankj.utilcode.util.StringUtils
import kotlinx.coroutines.CoroutineScope
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.launch

/**
 * 搜索页：搜索历史（Room）、联想词、三个结果页（工具、壁纸、铃声）的数据
 */
class SearchViewModel : BaseViewModel() {

    //搜索类型，0 时显示结果标签
    var type = 0
    //输入框当前文字
    var inputText: String? = null
    val viewStatus = HomeSearchStatus()
    //可搜索的工具
    val toolsData = MutableLiveData<MutableList<HomeToolsBean>>()
    //最近的搜索历史
    val historyData = MutableLiveData<MutableList<SearchHistoryEntity>>()
    //包含输入文字的搜索历史
    val relatedHistoryData = MutableLiveData<MutableList<SearchHistoryEntity>>()
    //联想词
    val relatedData = MutableLiveData<List<String>?>()

    /**
     * Order matters: the tool, wallpaper and ringtone fragments are looked up by index 0, 1 and 2
     * and then cast, so reordering this list breaks those casts.
     */
    val searchViewPagerData = listOf(
        HomeSearchViewPagerBean(StringUtils.getString(R.string.home_search_tab_tool), HomeSearchToolFragment()),
        HomeSearchViewPagerBean(StringUtils.getString(R.string.home_search_tab_wallpaper), HomeSearchWallpaperFragment()),
        HomeSearchViewPagerBean(StringUtils.getString(R.string.home_search_tab_ring), HomeSearchRingFragment())
    )

    private var keyword = ""
    /**
     * The next page to request. A refresh resets it to 1 and only a successful load advances it,
     * so a failed load-more retries the same page.
     */
    private var wallpaperPage = 1
    private var ringPage = 1

    private val historyDao get() = HomeDatabase.getInstance().searchHistoryDao()

    /**
     * 记录搜索词并搜索三个结果页
     */
    fun goToSearch(name: String) {
        keyword = name
        launch({
            val now = System.currentTimeMillis()
            val history = historyDao.findByName(name)
            // A name that already exists gets a new lastTime instead of a duplicate row, and the
            // history list is reloaded after the write.
            if (history != null) {
                historyDao.update(history.apply { lastTime = now })
            } else {
                historyDao.insertAll(SearchHistoryEntity().apply {
                    this.name = name
                    lastTime = now
                })
            }
        }, { getSearchHistoryData() })
        // The three searches start right after launch returns, without waiting for the history
        // write.
        getSearchTools()
        getSearchWallpaper(true)
        getSearchRing(true)
    }

    fun getSearchHistoryData() {
        launch({ historyDao.getAllByTimeSize(HISTORY_SIZE) }, { historyData.value = it })
    }

    fun deleteAllHistory() {
        launch({ historyDao.deleteAll() }, { getSearchHistoryData() })
    }

    /**
     * 联想词：名称包含输入文字的工具；另取包含输入文字的搜索历史
     */
    fun textRelatedData(text: String) {
        launch({
            // Loads every history row and filters it in memory, ignoring case. relatedData below
            // is set at once, while this list arrives later.
            historyDao.getAllByTime().filter { it.name.contains(text, true) }.toMutableList()
        }, { relatedHistoryData.value = it })
        relatedData.value = toolsData.value.orEmpty().map { it.toolName }.filter { it.contains(text, true) }
    }

    /**
     * Makes no request: it filters toolsData by the current keyword, ignoring case, and hands the
     * result to the tool page.
     */
    fun getSearchTools() {
        (searchViewPagerData[0].fragment as HomeSearchToolFragment)
            .setData(toolsData.value.orEmpty().filter { it.toolName.contains(keyword, true) })
    }

    fun getSearchWallpaper(isRefresh: Boolean) {
        if (isRefresh) wallpaperPage = 1
        // Example: a refresh asks for page 1 with PAGE_SIZE 21. On success, wallpaperPage becomes
        // 2, which the next load-more then requests.
        loadPage(isRefresh, { commonApiService.searchWallpaper(keyword, wallpaperPage, PAGE_SIZE) }) {
            if (it.isSuccess) wallpaperPage++
            (searchViewPagerData[1].fragment as HomeSearchWallpaperFragment).setData(it)
        }
    }

    fun getSearchRing(isRefresh: Boolean) {
        if (isRefresh) ringPage = 1
        loadPage(isRefresh, { commonApiService.searchRingtone(keyword, ringPage, PAGE_SIZE) }) {
            if (it.isSuccess) ringPage++
            (searchViewPagerData[2].fragment as HomeSearchRingFragment).setData(it)
        }
    }

    private fun <T> loadPage(
        isRefresh: Boolean,
        block: suspend CoroutineScope.() -> ApiResponse<ArrayList<T>?>,
        result: (ListDataUiState<T>) -> Unit
    ) {
        // A null data list counts as empty. isFirstEmpty is set only for an empty refresh, and
        // hasMore only when a full page came back: 21 items gives true, 20 gives false. On error
        // the state carries isSuccess false and an empty list, so callers do not advance the page.
        requestLaunchMain(block = block, callSuccess = {
            val list = it.data ?: arrayListOf()
            result(ListDataUiState(isSuccess = it.isSucces(), isRefresh = isRefresh,
                isFirstEmpty = isRefresh && list.isEmpty(), hasMore = list.size >= PAGE_SIZE, listData = list))
        }, callError = {
            result(ListDataUiState(isSuccess = false, isRefresh = isRefresh, listData = arrayListOf()))
        })
    }

    companion object {
        const val HISTORY_SIZE = 10
        const val PAGE_SIZE = 21
    }
}
