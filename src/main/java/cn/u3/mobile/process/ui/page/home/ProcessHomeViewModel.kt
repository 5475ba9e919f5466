/*
 * Scans background processes, shows scan progress and the result list through one state flow, and
 * kills the processes the user marked. verifyAuthorization must run first, since the scan starts
 * only when app-data access is allowed. Otherwise the dialog flag is raised. The shared
 * lastProcess list links the two flows: oneKeySpeed adds killed packages, and later scans skip
 * them.
 */
package cn.u3.mobile.process.ui.page.home

import androidx.lifecycle.viewModelScope
import cn.u3.mobile.commonsdk.app.ext.activityManager
import cn.u3.mobile.commonsdk.app.utils.permission.Permission3u
import cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation.Point
import cn.u3.mobile.process.data.HomeUiState
import cn.u3.mobile.process.data.ProcessInfo
import cn.u3.mobile.process.util.ProcessUtils
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ProcessHomeViewModel : BaseViewModel() {

    companion object {
        /**
         * Held in the companion, so every instance of this view model shares it while the process
         * lives.
         */
        val lastProcess = mutableListOf<String>()
    }

    private val _uiState =
        MutableStateFlow(
            HomeUiState()
        )
    val uiState: StateFlow<HomeUiState> = _uiState.asStateFlow()

    fun verifyAuthorization() {
        val allowAccessAppData = Permission3u.get().allowAccessAppData(Utils.getApp())
        if (allowAccessAppData) {
            postUsageData()
        }
        // Runs in both cases, so the dialog flag is cleared again once access has been granted.
        _uiState.update {
            it.copy(dialog = !allowAccessAppData)
        }
    }

    private fun postUsageData() {
        var indexProcess = 0F
        val whitelistList = ProcessUtils.getWhitelistValue()
        viewModelScope.launch {
            val listProcessService = ProcessUtils.backstageProcessService()
            listProcessService.asFlow()
                .onStart { _uiState.update { it.copy(scanState = ScanState.Scanning) } }
                .onEach {
                    // Only packages not yet killed get the 30 ms pause; ones already in
                    // lastProcess pass straight through.
                    if (!lastProcess.contains(it.packageName)) {
                        delay(30)
                    }
                }
                .map { ProcessUtils.getUsageStatsInfo(it) }
                .filter { // 应用名称
                    // Counts every process before any filter drops it, so progress ends at 1. With
                    // 4 services, the second item gives 2 / 4 = 0.5.
                    indexProcess += 1F
                    _uiState.update {
                        it.copy(
                            progress = indexProcess / listProcessService.size
                        )
                    }
                    return@filter it.appName.isNotEmpty()
                }
                .filter { // 白名单
                    !whitelistList.contains(it.packageName)
                }
                .filter { // 工具杀过的
                    // Hides packages this screen killed earlier, even if the system still lists
                    // them as running.
                    !lastProcess.contains(it.packageName)
                }
                .toList().let { list ->
                    _uiState.update {
                        // If nothing is left after filtering, the state goes straight to CleanedUp
                        // instead of ScanSuccess.
                        it.copy(
                            posts = list as MutableList<ProcessInfo>,
                            scanState = if (list.size == 0) ScanState.CleanedUp else ScanState.ScanSuccess,
                            processSize = ProcessUtils.getAlreadyUseMemory()
                        )
                    }
                }
        }
    }

    @Point(pid = 49001.0, value = "一键加速")
    fun oneKeySpeed() {
        _uiState.update { it.copy(scanState = ScanState.CleaningUp) }
        viewModelScope.launch {
            // Only entries flagged isUsed are killed. Each one is recorded first, so the next scan
            // leaves it out.
            _uiState.value.posts.filter { it.isUsed }.forEach {
                lastProcess.add(it.packageName)
                activityManager.killBackgroundProcesses(it.packageName)
            }
            // The fixed waits give the steps CleaningUp, then CleanedTransition, then CleanedUp,
            // whatever the kill calls did.
            delay(3000)
            _uiState.update { it.copy(scanState = ScanState.CleanedTransition) }
            delay(300)
            _uiState.update { it.copy(scanState = ScanState.CleanedUp) }
        }
    }
}
