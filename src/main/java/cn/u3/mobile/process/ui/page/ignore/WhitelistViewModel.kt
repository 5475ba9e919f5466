/*
 * Loads the stored whitelist of package names into a UI state flow, lets the user remove entries
 * one at a time, and tracks whether a first-show hint is still displayed. The state starts as
 * Loading, and the init block loads at once. Later changes edit the same posts list in place and
 * publish a copy of the state. Removing an entry writes the reduced whitelist back through
 * ProcessUtils before the list changes.
 */
package cn.u3.mobile.process.ui.page.ignore

import androidx.lifecycle.viewModelScope
import cn.u3.mobile.compose.component.LazyState
import cn.u3.mobile.compose.component.showState
import cn.u3.mobile.process.data.IgnoreUiState
import cn.u3.mobile.process.util.ProcessUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class WhitelistViewModel : BaseViewModel() {
    companion object {
        /**
         * Shared by every instance in the process, so once deleteShowHint clears it, view models
         * created later also start with the hint hidden.
         */
        var firstAppShow: Boolean = true
    }

    private val _uiState = MutableStateFlow(IgnoreUiState(loadResult = LazyState.Loading))
    val uiState: StateFlow<IgnoreUiState> = _uiState.asStateFlow()

    init {
        postCacheIgnoreList()
    }

    fun postCacheIgnoreList() {
        val whitelist = ProcessUtils.getWhitelistValue()
        if (whitelist.isNullOrEmpty()) {
            // An absent or empty stored whitelist skips conversion and goes straight to the Empty
            // state.
            _uiState.update { state -> state.copy(loadResult = LazyState.Empty, firstAppShow = firstAppShow) }
        } else {
            viewModelScope.launch {
                _uiState.update { state ->
                    state.posts.clear()
                    // Entries are added in place to the current state's list while collecting
                    flow { whitelist.forEach { packageName -> emit(packageName) } }
                        .map { packageName -> ProcessUtils.packageNameConvertInfo(packageName) }
                        .collect { info ->
                            if (info.packageName.isNotEmpty()) {
                                _uiState.value.posts.add(info)
                            }
                        }
                    state.copy(
                        posts = state.posts,
                        loadResult = state.posts.showState(),
                        firstAppShow = firstAppShow
                    )
                }
            }
        }
    }

    fun deleteWhitelist(index: Int) {
        val whitelist = ProcessUtils.getWhitelistValue()
        _uiState.update { state ->
            whitelist.remove(state.posts[index].packageName)
            ProcessUtils.putWhitelist(whitelist)
            state.posts.removeAt(index)
            state.copy(posts = state.posts, loadResult = state.posts.showState())
        }
    }

    fun deleteShowHint() {
        firstAppShow = false
        _uiState.update { state -> state.copy(firstAppShow = firstAppShow) }
    }
}
