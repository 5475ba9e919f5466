/*
 * Holds the screen states for the process pages: the speed-up home, the add-to-whitelist list and
 * the whitelist. Every default describes a page before loading: no rows, Idle or Loading state,
 * zero progress and empty text.
 */
package cn.u3.mobile.process.data

import cn.u3.mobile.compose.component.LazyState
import cn.u3.mobile.process.ui.page.home.ScanState

/** 手机加速页 */
data class HomeUiState(
    val posts: MutableList<ProcessInfo> = mutableListOf(),
    val dialog: Boolean = false,
    val scanState: ScanState = ScanState.Idle,
    val progress: Float = 0f,
    val processSize: String = ""
)

/** 添加白名单页 */
data class WhitelistUiState(
    val state: LazyState = LazyState.Loading,
    val posts: List<ProcessInfo> = emptyList(),
    val letter: String = "",
    val isScrolling: Boolean = false
)

/**
 * 白名单页。posts 由 WhitelistViewModel 原地修改，所以不按内容比较：每次 copy 都是新状态，
 * StateFlow 才会发出
 */
class IgnoreUiState(
    val loadResult: LazyState = LazyState.Loading,
    val firstAppShow: Boolean = true,
    val posts: MutableList<ProcessInfo> = mutableListOf()
) {
    /**
     * Arguments default to the current values, so copy(loadResult = ...) keeps the very same posts
     * list object.
     */
    fun copy(
        loadResult: LazyState = this.loadResult,
        firstAppShow: Boolean = this.firstAppShow,
        posts: MutableList<ProcessInfo> = this.posts
    ) = IgnoreUiState(loadResult, firstAppShow, posts)
}
