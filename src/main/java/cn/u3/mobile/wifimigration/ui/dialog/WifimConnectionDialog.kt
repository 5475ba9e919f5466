/*
 * A centred popup that reports a connection attempt as loading, success or failure. Each show call
 * swaps four things together: the close icon tint, the panel background colour, the Lottie
 * animation asset and the status text. onCreate initialises Aria with the application, tints the
 * close icon and wires it to dismiss. Two optional callbacks are stored in single fields, so
 * setting one again replaces the earlier one. The first runs from onDismiss, and the second runs
 * when the non-looping success animation ends.
 */
package cn.u3.mobile.wifimigration.ui.dialog

import android.annotation.SuppressLint

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import cn.u3.mobile.commonsdk.app.ui.binding.LottieAnimationBindingAdapter
import cn.u3.mobile.commonsdk.app.utils.SvgUtils
import cn.u3.mobile.wifimigration.R

import com.airbnb.lottie.LottieAnimationView
import com.arialyy.aria.core.Aria
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.lxj.xpopup.core.CenterPopupView

import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/**
 * 连接弹窗
 */

@SuppressLint("ViewConstructor")
class WifimConnectionDialog(context: AppCompatActivity) : CenterPopupView(context) {

    /**
     * Holds one callback only; onDismiss invokes it but does not clear it, so it fires on every
     * dismissal until removeDismissListen sets it to null.
     */
    private var dismissListen: (() -> Unit)? = null

    /**
     * Only read by the onEnd listener attached in showConnectionSuccess; the loading and failure
     * animations loop, so they never reach an end that would run it.
     */
    private var animationEndListen: (() -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.wifim_connection_dialog


    /**
     * Aria.init runs before super.onCreate(), and the close icon starts with the same tint that
     * showConnectionLoading uses.
     */
    override fun onCreate() {
        Aria.init(Utils.getApp())
        super.onCreate()
        setCloseImageColor(R.color.public_color_CCD8F8)
        initEvent()
    }

    private fun initEvent() {
        findViewById<AppCompatImageView>(R.id.wifim_connection_dialog_close).clickNoRepeat {
            dismiss()
        }
    }

    /**
     * 颜色切换
     */
    private fun setCloseImageColor(color: Int) {
        // Takes a colour resource id, not a resolved ARGB value, and passes it with the delete SVG
        // drawable to SvgUtils to recolour the close icon.
        SvgUtils.changeSvgColor(findViewById<AppCompatImageView>(R.id.wifim_connection_dialog_close), R.drawable.public_svg_del, color)
    }

    override fun onDismiss() {
        dismissListen?.invoke()
        super.onDismiss()
    }

    /**
     * 弹窗关闭时回调
     */
    fun addDismissListen(dismissListen: () -> Unit) {
        this.dismissListen = dismissListen
    }

    fun removeDismissListen() {
        dismissListen = null
    }

    /**
     * True only while a dismiss callback is stored; useful before adding one, because adding
     * overwrites.
     */
    fun hasDismissListen(): Boolean = dismissListen != null

    fun addSuccessfulAnimationEndListen(animationEndListen: () -> Unit) {
        this.animationEndListen = animationEndListen
    }

    fun removeSuccessfulAnimationEndListen() {
        animationEndListen = null
    }

    /**
     * 展示连接中
     */
    fun showConnectionLoading() {
        setCloseImageColor(R.color.public_color_CCD8F8)
        findViewById<ConstraintLayout>(R.id.wifim_connection_dialog_cl).setBackgroundColor(resources.getColor(R.color.public_white))
        findViewById<LottieAnimationView>(R.id.wifim_connection_dialog_lottie).setAnimation("wifi_con_loading.json")
        // Looping keeps the loading animation running until another show call replaces the asset.
        findViewById<LottieAnimationView>(R.id.wifim_connection_dialog_lottie).loop(true)
        findViewById<LottieAnimationView>(R.id.wifim_connection_dialog_lottie).playAnimation()
        findViewById<AppCompatTextView>(R.id.wifim_connection_dialog_tv).text = StringUtils.getString(R.string.wifim_connection_dialog_loading)
    }

    /**
     * 展示连接成功
     */
    fun showConnectionSuccess() {
        setCloseImageColor(R.color.public_white)
        findViewById<ConstraintLayout>(R.id.wifim_connection_dialog_cl).setBackgroundColor(resources.getColor(R.color.public_color_D7E2FF))
        findViewById<LottieAnimationView>(R.id.wifim_connection_dialog_lottie).setAnimation("wifi_con_seccess.json")
        // Playing once lets the animation reach its end, which is what triggers onEnd and the
        // success callback.
        findViewById<LottieAnimationView>(R.id.wifim_connection_dialog_lottie).loop(false)
        findViewById<LottieAnimationView>(R.id.wifim_connection_dialog_lottie).playAnimation()

        // The with block brings the setOnAnimListener extension from LottieAnimationBindingAdapter
        // into scope.
        with(LottieAnimationBindingAdapter) {
            // The callback field is read when the animation ends, not when the listener is
            // attached, so calling removeSuccessfulAnimationEndListen before the end stops it from
            // running.
            findViewById<LottieAnimationView>(R.id.wifim_connection_dialog_lottie).setOnAnimListener(onEnd = {
                animationEndListen?.invoke()
            })
        }
        findViewById<AppCompatTextView>(R.id.wifim_connection_dialog_tv).text = StringUtils.getString(R.string.wifim_connection_dialog_success)
    }

    /**
     * 展示连接失败
     */
    fun showConnectionFail() {
        // Failure loops like loading, so no end listener is attached and the success callback
        // cannot fire from this state.
        setCloseImageColor(R.color.public_color_F9F9F9)
        findViewById<ConstraintLayout>(R.id.wifim_connection_dialog_cl).setBackgroundColor(resources.getColor(R.color.public_color_DFDFDF))
        findViewById<LottieAnimationView>(R.id.wifim_connection_dialog_lottie).setAnimation("wifi_con_fail.json")
        findViewById<LottieAnimationView>(R.id.wifim_connection_dialog_lottie).loop(true)
        findViewById<LottieAnimationView>(R.id.wifim_connection_dialog_lottie).playAnimation()
        findViewById<AppCompatTextView>(R.id.wifim_connection_dialog_tv).text = StringUtils.getString(R.string.wifim_connection_dialog_fail)
    }
}
