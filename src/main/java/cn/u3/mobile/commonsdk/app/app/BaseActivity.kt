/*
 * Abstract data-binding activity base that gives subclasses app-wide view models, one reusable
 * loading popup, status bar styling, AutoSize density handling and shared back-key and keyboard
 * behavior. onCreate styles the status bar and records the class name in TAG, then calls the
 * initData and initEvent hooks in that order. showLoading builds the popup once and then only
 * updates it, and dismissLoading closes it. Touch dispatch hides the soft keyboard when a press
 * lands outside the focused EditText.
 */
package cn.u3.mobile.commonsdk.app.app

import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import cn.u3.mobile.commonsdk.app.viewmodel.AppViewModel
import cn.u3.mobile.commonsdk.app.viewmodel.DownloadViewModel
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import java.util.Objects
import me.hgj.jetpackmvvm.base.BaseApp
import me.hgj.jetpackmvvm.base.activity.BaseVmDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.jessyan.autosize.AutoSizeCompat

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {

    //基类设置，默认需要
    val downloadViewModel: DownloadViewModel by lazy {
        // Both view models resolve only on first access. If the application is not a BaseApp,
        // requireNonNull throws a NullPointerException with the message below.
        val app = application as? BaseApp
        Objects.requireNonNull(app, "你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        app!!.getAppViewModelProvider().get(DownloadViewModel::class.java)
    }

    //基类设置，默认需要
    val appViewModel: AppViewModel by lazy {
        val app = application as? BaseApp
        Objects.requireNonNull(app, "你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        app!!.getAppViewModelProvider().get(AppViewModel::class.java)
    }
    /**
     * Stays null until the first showLoading call, then is kept for the activity's life.
     */
    var loadingDialog: LoadingPopupView? = null

    // when true, getResources() skips the AutoSize density conversion
    var needSelfSet = false

    var TAG: String? = null
        protected set

    /**
     * Sets the right-to-center and center-to-left animations as the pending transition. An
     * override that skips super loses them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        overridePendingTransition(
            cn.u3.mobile.commonsdk.R.anim.public_translate_right_to_center,
            cn.u3.mobile.commonsdk.R.anim.public_translate_center_to_left
        )
    }

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        TAG = this.javaClass.simpleName
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(cn.u3.mobile.commonsdk.R.color.public_color_transparent)
        immersionBar.statusBarDarkFont(true)
        immersionBar.statusBarView(findViewById(cn.u3.mobile.commonsdk.R.id.public_bar_view))
        immersionBar.keyboardEnable(false)
        immersionBar.init()
        initData()
        initEvent()
    }

    override fun showLoading(message: String?) {
        var tipMsg = message
        if (TextUtils.isEmpty(tipMsg)) {
            tipMsg = getString(cn.u3.mobile.commonsdk.R.string.public_loading)
        }
        // Neither the back key nor an outside tap can dismiss this loader.
        showLoading(tipMsg, false, false)
    }

    fun showLoading(
        message: String? = getString(cn.u3.mobile.commonsdk.R.string.public_loading),
        backProcess: Boolean = false,
        touchProcess: Boolean = false
    ) {
        // The popup is built once with the first message. Later calls reuse it and only change its
        // title and dismiss flags.
        if (loadingDialog == null) {
            loadingDialog = XPopup.Builder(this).asLoading(message, cn.u3.mobile.commonsdk.R.layout.loading_anim)
        }
        if (loadingDialog != null) {
            loadingDialog?.popupInfo?.isDismissOnBackPressed = backProcess
            loadingDialog?.popupInfo?.isDismissOnTouchOutside = touchProcess
            loadingDialog!!.setTitle(message)
            loadingDialog!!.show()
        }
    }

    override fun dismissLoading() {
        loadingDialog?.apply {
            // Does nothing when the dialog was never created or is already hidden.
            if (isShow) this.dismiss()
        }
    }

    override fun createObserver(){}

     open fun initData() { }

     open fun initEvent() { }

    abstract override fun layoutId(): Int

    override fun getResources(): Resources {
        if (!needSelfSet) {
            // runOnUiThread runs at once on the main thread but only queues the work from other
            // threads. An off-thread caller may therefore get resources before the conversion
            // runs.
            runOnUiThread { AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources()) }
        }
        return super.getResources()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed here, so super never handles it. Override onBackKeyDown to
        // change what it does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackKeyDown()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    open fun onBackKeyDown() {
        finish()
    }

    //修改点击空白处隐藏键盘
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(this)
            }
        }
        // Super is always called, so the press still reaches its target after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(ev)
    }

    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            // Example: an EditText at (100, 200) sized 300x50 covers x 100..400 and y 200..250, so
            // a press at (150, 300) is outside and returns true. The comparisons are strict, so a
            // press exactly on an edge also counts as outside.
            val location = intArrayOf(0, 0)
            v.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.rawX > left && event.rawX < right
                    && event.rawY > top && event.rawY < bottom)
        }
        // A null focus or any non-EditText view leaves the keyboard alone.
        return false
    }

}
