/*
 * Builds the list of user-installed apps that can be added to the whitelist and publishes it as a
 * StateFlow of WhitelistUiState. On construction it loads installed packages, drops system apps
 * and packages already in the saved whitelist, sorts them by first letter and inserts a group
 * header row wherever the letter changes. addWhitelist saves the selected rows into the whitelist
 * and rebuilds the shown list from the rows its predicates keep. scrollLetterEvent looks up a
 * letter's header index and keeps isScrolling true for two seconds.
 */
package cn.u3.mobile.process.ui.page.add_ignore

import android.content.pm.ApplicationInfo
import androidx.lifecycle.viewModelScope
import cn.u3.mobile.commonsdk.app.ext.iteratorDel
import cn.u3.mobile.commonsdk.app.ext.packageManager
import cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation.Point
import cn.u3.mobile.compose.component.LazyState
import cn.u3.mobile.compose.component.showState
import cn.u3.mobile.process.data.ProcessInfo
import cn.u3.mobile.process.data.WhitelistUiState
import cn.u3.mobile.process.util.ProcessUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AddWhitelistViewModel : BaseViewModel() {

    /**
     * Holds the pending scroll-reset coroutine so that a newer letter tap can cancel it.
     */
    private var delayJob: Job? = null
    private val _uiState = MutableStateFlow(WhitelistUiState(state = LazyState.Loading))
    val uiState: StateFlow<WhitelistUiState> = _uiState.asStateFlow()

    init {
        postCacheIgnoreList()
    }

    private fun postCacheIgnoreList() {
        // The whitelist is read once, before the coroutine starts, and the filter below checks
        // against this snapshot.
        val cacheWhitelist = ProcessUtils.getWhitelistValue()
        viewModelScope.launch {
            val installedList = packageManager
                .getInstalledPackages(0)
                .asFlow()
                .onStart { _uiState.update { it.copy(state = LazyState.Loading) } }

                //只展示三方应用
                .filter {
                    (it.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0
                }
                //不在忽略名单中
                .filter {
                    cacheWhitelist.isEmpty() || !cacheWhitelist.contains(it.packageName)
                }
                .map {
                    ProcessUtils.packageNameConvertInfo(it.packageName)
                }
                .filter {
                    // Every converted item has its selection cleared here, and items whose
                    // converted packageName is empty are dropped.
                    it.select = false
                    it.packageName.isNotEmpty()
                }
                .toList()
                .sortedBy {
                    it.firstLetter
                }

            val newList = ArrayList<ProcessInfo>()
            // Example: sorted letters A, A, B become header A, app, app, header B, app. An empty
            // result produces no rows.
            for (i in installedList.indices) {
                //首次
                if (i == 0) {
                    newList.add(
                        ProcessInfo(
                            select = false,
                            group = true,
                            firstLetter = installedList[i].firstLetter
                        )
                    )
                } else {
                    //相邻首字母包含不同，则添加分组
                    if (installedList[i].firstLetter != installedList[i - 1].firstLetter) {
                        newList.add(
                            ProcessInfo(
                                select = false,
                                group = true,
                                firstLetter = installedList[i].firstLetter
                            )
                        )
                    }
                }
                newList.add(installedList[i])
            }

            _uiState.update {
                it.copy(posts = newList, state = newList.showState())
            }
        }
    }

    @Point(pid = 49002.0, value = "添加到白名单")
    fun addWhitelist() {
        // This freshly read whitelist collects the selected package names and is saved once the
        // list has been updated.
        val whitelistValue = ProcessUtils.getWhitelistValue()
        val newIgnoreList = ArrayList<ProcessInfo>()
        val delLetterList = ArrayList<String>()
        newIgnoreList.addAll(uiState.value.posts)
        // The predicate returns each row's select flag, so selected rows are the ones this pass
        // targets.
        newIgnoreList.iteratorDel {
            if (!it.group && it.select) {
                whitelistValue.add(it.packageName)
            }
            // Each unselected app records its letter, which marks its header as still needed.
            if (!it.group && !it.select) {
                delLetterList.add(it.firstLetter)
            }
            it.select
        }
        // The predicate is true only for headers that no unselected app recorded. Example: header
        // B whose only app was selected.
        newIgnoreList.iteratorDel {
            it.group && !delLetterList.contains(it.firstLetter)
        }
        _uiState.update { it.copy(posts = newIgnoreList, state = newIgnoreList.showState()) }
        ProcessUtils.putWhitelist(whitelistValue)
    }

    fun scrollLetterEvent(letter: String, scrollToItem: suspend (index: Int) -> Unit) {
        // The letter and the scrolling flag are published immediately, before the index search
        // runs.
        _uiState.update { it.copy(letter = letter, isScrolling = true) }
        delayJob?.cancel()
        delayJob = viewModelScope.launch {
            val index = getScrollItem(letter)
            if (index != -1) {
                scrollToItem(index)
            }
            // Because the previous job is cancelled first, only the most recent tap's timer clears
            // isScrolling.
            delay(2000)
            _uiState.update { it.copy(isScrolling = false) }
        }
    }

    /**
     * Returns the index of the first group header whose letter matches, or -1 if none matches, in
     * which case no scroll happens.
     */
    private fun getScrollItem(letter: String): Int {
        val posts = _uiState.value.posts
        posts.forEachIndexed { index, value ->
            if (value.group && value.firstLetter == letter) {
                return index
            }
        }
        return -1
    }
}
