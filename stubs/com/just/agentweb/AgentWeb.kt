// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: a WebView put into the given
// parent with a progress line in the indicator colour. A failed main-frame load shows the error
// layout; a tap on its click view hides it and reloads. Back goes back in the page history.
package com.just.agentweb

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar

open class AgentWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs)

class WebLifeCycle internal constructor(private val webView: WebView) {

    fun onPause() = webView.onPause()

    fun onResume() = webView.onResume()

    fun onDestroy() {
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.destroy()
    }
}

@SuppressLint("SetJavaScriptEnabled")
class AgentWeb private constructor(builder: AgentBuilder) {

    private val webView = AgentWebView(builder.activity)
    private val frame = FrameLayout(builder.activity)
    private val errorLayout = builder.errorLayout
    private val errorClickId = builder.errorClickId
    private var errorView: View? = null
    private var failed = false

    val webLifeCycle = WebLifeCycle(webView)

    init {
        val match = FrameLayout.LayoutParams.MATCH_PARENT
        frame.addView(webView, FrameLayout.LayoutParams(match, match))
        val progress = ProgressBar(builder.activity, null, android.R.attr.progressBarStyleHorizontal)
        progress.progressTintList = ColorStateList.valueOf(builder.indicatorColor)
        frame.addView(progress, FrameLayout.LayoutParams(match, (2 * frame.resources.displayMetrics.density).toInt()))
        builder.parent?.addView(frame, builder.layoutParams)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progress.progress = newProgress
                progress.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: android.graphics.Bitmap?) {
                failed = false
            }

            override fun onPageFinished(view: WebView, url: String?) {
                if (!failed) errorView?.visibility = View.GONE
            }

            // Called for main-frame errors only.
            @Suppress("OVERRIDE_DEPRECATION")
            override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
                showError()
            }
        }
    }

    private fun showError() {
        failed = true
        if (errorLayout == 0) return
        val view = errorView ?: LayoutInflater.from(frame.context).inflate(errorLayout, frame, false).also { error ->
            errorView = error
            frame.addView(error)
            (error.findViewById<View>(errorClickId) ?: error).setOnClickListener {
                error.visibility = View.GONE
                webView.reload()
            }
        }
        view.visibility = View.VISIBLE
    }

    fun ready() = this

    fun go(url: String?): AgentWeb {
        if (!url.isNullOrEmpty()) webView.loadUrl(url)
        return this
    }

    /** Goes back in the page history; false when there is nothing to go back to. */
    fun back(): Boolean {
        // The library's back() first lets its event interceptor leave a full-screen video and only
        // then goes back in the page history; this stub checks the page history alone.
        if (!webView.canGoBack()) return false
        webView.goBack()
        return true
    }

    fun handleKeyEvent(keyCode: Int, event: KeyEvent?): Boolean = keyCode == KeyEvent.KEYCODE_BACK && back()

    class AgentBuilder internal constructor(internal val activity: Activity) {
        internal var parent: ViewGroup? = null
        internal var layoutParams: ViewGroup.LayoutParams? = null
        internal var indicatorColor = 0
        internal var errorLayout = 0
        internal var errorClickId = 0

        fun setAgentWebParent(parent: ViewGroup?, layoutParams: ViewGroup.LayoutParams) = apply {
            this.parent = parent
            this.layoutParams = layoutParams
        }

        fun useDefaultIndicator(color: Int) = apply { indicatorColor = color }

        fun setMainFrameErrorView(errorLayout: Int, clickId: Int) = apply {
            this.errorLayout = errorLayout
            errorClickId = clickId
        }

        // The library returns a PreAgentWeb here, whose ready() gives the AgentWeb; this stub
        // returns the AgentWeb itself, built and attached in its constructor, and ready() returns
        // it unchanged.
        fun createAgentWeb() = AgentWeb(this)
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = AgentBuilder(activity)
    }
}
