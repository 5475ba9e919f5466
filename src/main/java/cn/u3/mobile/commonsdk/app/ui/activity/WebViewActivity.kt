/*
 * Shows a web page in an AgentWeb view, taking the toolbar title and the URL from the intent
 * extras "title" and "url". onStart builds the AgentWeb once and loads the URL. onPause, onResume
 * and onDestroy pass on to its web life cycle when one exists. Back presses and key events go to
 * the web view first, and reach the activity only when the web view does not handle them.
 */
package cn.u3.mobile.commonsdk.app.ui.activity

import android.view.KeyEvent
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import cn.u3.mobile.commonsdk.R
import cn.u3.mobile.commonsdk.app.app.BaseActivity

import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebView

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class WebViewActivity : BaseActivity<BaseViewModel, ViewDataBinding>() {

    /**
     * Stays null until the first onStart, so every later callback checks for null before using it.
     */
    var mAgentWeb: AgentWeb? = null

    override fun layoutId(): Int {
        return R.layout.webview_activity
    }

    override fun onStart() {
        super.onStart()
        // The title is set again on every start, because this line runs before the early return.
        findViewById<TextView>(R.id.public_toolbar_title).text = intent.getStringExtra("title")
        // Built on the first start only: a return from the stopped state keeps the same AgentWeb.
        if (mAgentWeb != null) return
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                findViewById<AgentWebView>(R.id.agent_web_view),
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator(resources.getColor(R.color.public_color_4B6FFF))
            .setMainFrameErrorView(
                R.layout.layout_error,
                R.id.layout_error_try
            )
            .createAgentWeb()
            .ready()
            .go(intent.getStringExtra("url"))
    }

    override fun onPause() {
        // The web content is paused before the activity's own pause runs.
        if (null != mAgentWeb && null != mAgentWeb!!.webLifeCycle) {
            mAgentWeb!!.webLifeCycle.onPause()
        }
        super.onPause()
    }

    override fun onResume() {
        if (null != mAgentWeb && null != mAgentWeb!!.webLifeCycle) {
            mAgentWeb!!.webLifeCycle.onResume()
        }
        super.onResume()
    }

    override fun onDestroy() {
        if (null != mAgentWeb && null != mAgentWeb!!.webLifeCycle) {
            mAgentWeb!!.webLifeCycle.onDestroy()
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        // back() is true when the web view moved back in its history. Only when it did not, or
        // when no AgentWeb exists yet, does the default handling run and close the activity.
        if (null == mAgentWeb || !mAgentWeb!!.back()) {
            super.onBackPressed()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // When the web view consumes the key, true is returned and the activity's default key
        // handling is skipped.
        return if (null != mAgentWeb && mAgentWeb!!.handleKeyEvent(
                keyCode,
                event
            )
        ) true else super.onKeyDown(keyCode, event)
    }
}
