/*
 * Load-more footer showing one centered 50dp text line whose message follows the refresh layout's
 * state: loading, release-to-load or pull. After setNoMoreData(true), state changes are ignored
 * and the no-more-data text stays until the flag is set back to false, which restores the pull
 * text.
 */
package cn.u3.mobile.commonsdk.app.utils.view.smartRefreshLayout

import android.content.Context
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import cn.u3.mobile.commonsdk.R
import com.blankj.utilcode.util.SizeUtils
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * 加载更多的底部提示文字
 */
class I4ClassicsFooter(context: Context) : SimpleComponent(context, null, 0), RefreshFooter {

    private val title = TextView(context).apply { gravity = Gravity.CENTER }
    private var noMoreData = false

    init {
        addView(title, LayoutParams(LayoutParams.MATCH_PARENT, SizeUtils.dp2px(50f)).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT)
        })
        title.setText(R.string.public_footer_pull)
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // Stops the no-more-data text from being replaced by the pull text when the layout returns
        // to another state.
        if (noMoreData) return
        title.setText(
            when (newState) {
                // LoadReleased, the moment after release, already shows the loading text.
                RefreshState.Loading, RefreshState.LoadReleased -> R.string.public_footer_loading
                RefreshState.ReleaseToLoad -> R.string.public_footer_release
                else -> R.string.public_footer_pull
            }
        )
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        this.noMoreData = noMoreData
        title.setText(if (noMoreData) R.string.public_footer_nothing else R.string.public_footer_pull)
        return true
    }
}
