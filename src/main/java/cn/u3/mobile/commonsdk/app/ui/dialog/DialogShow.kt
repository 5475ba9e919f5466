/*
 * Builds the app's shared alert dialogs and runs the first-launch flow of privacy consent followed
 * by storage permission requests. Both dialog factories start from
 * `ActionFitterDialog.newDialogBuild` with the same colors, sizes and cancel rules, and callers
 * adjust the returned builder before showing it. `sendAgreementPermissionDialog` checks a Hawk
 * flag to decide whether the consent dialog is needed. Once the user agrees, that flag is stored
 * and control moves to `requestStorage`, which reports the permission outcome through the caller's
 * `success` or `fail` lambdas.
 */
package cn.u3.mobile.commonsdk.app.ui.dialog

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cn.u3.mobile.commonsdk.R
import cn.u3.mobile.commonsdk.app.ext.startNewActivityForResult
import cn.u3.mobile.commonsdk.app.ui.activity.WebViewActivity
import cn.u3.mobile.commonsdk.app.utils.cache.hawk.HawkKey
import cn.u3.mobile.commonsdk.app.utils.cache.system.Privacy
import cn.u3.mobile.commonsdk.app.utils.permission.Permission3u
import cn.u3.mobile.commonsdk.app.utils.permission.addPermissionRequests
import cn.u3.mobile.commonsdk.app.utils.permission.getPermission
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.orhanobut.hawk.Hawk

/** 显示弹框 */
object DialogShow {

    /**
     * 创建弹框类 根据赋值实现弹框
     * @param context 弹窗创建的上下文
     * */
    @JvmStatic
    fun common(context: Context): ActionFitterDialog {
        // Returns an unshown builder with no title, so callers set the title and content and then
        // call `show()`.
        return ActionFitterDialog.newDialogBuild(context)
            .setRevealTextColor(R.color.public_color_3957DC) //交互组件颜色
            .setCancelable(true) //弹窗是否可以取消
            .setCanceledOnTouchOutside(false) //点击非窗体位置 是否隐藏弹窗
            .setNavigationText(R.string.public_quit)//弹窗取消提示文字
            .setRevealText(R.string.public_enter)//弹窗确定提示文字
            .setGravity(Gravity.LEFT)//弹窗内容显示位置
            .setNavigationTextColor(R.color.public_color_999999) //取消提示文字颜色
            .setContentTextColor(R.color.public_color_66748A)//弹窗内容文字颜色
            .setTitleSize(18)//标题文字大小
            .setTitleColor(R.color.public_color_434343) //标题文字颜色
            .setContentHeight(10F, 1F)//弹窗内容高度
    }

    /**
     * 创建权限提示弹框
     * @param context 弹窗创建的上下文
     * */
    @JvmStatic
    fun requestPermissionDialog(context: Context?): ActionFitterDialog {
        // Same styling as `common`, plus the permission-settings title and confirm text;
        // `privacyAgreementDialog` and `requestSandbox` restyle this builder further.
        return ActionFitterDialog.newDialogBuild(context)
            .setRevealTextColor(R.color.public_color_3957DC) //交互组件颜色
            .setCancelable(true) //弹窗是否可以取消
            .setCanceledOnTouchOutside(false) //点击非窗体位置 是否隐藏弹窗
            .setTitle(R.string.public_permission_setting_title)
            .setNavigationText(R.string.public_quit)//弹窗取消提示文字
            .setRevealText(R.string.public_permission_setting_send)//弹窗确定提示文字
            .setGravity(Gravity.LEFT)//弹窗内容显示位置
            .setNavigationTextColor(R.color.public_color_999999) //取消提示文字颜色
            .setContentTextColor(R.color.public_color_66748A)//弹窗内容文字颜色
            .setTitleSize(18)//标题文字大小
            .setTitleColor(R.color.public_color_434343) //标题文字颜色
            .setContentHeight(10F, 1F)//弹窗内容高度
    }

    /**
     * 隐私政策&&用户协议弹窗
     */
    fun sendAgreementPermissionDialog(
        context: AppCompatActivity,
        success: () -> Unit = {},
        fail: () -> Unit = {}
    ) {
        // Hawk returns null until the privacy dialog's agree button has stored `KEY_USER_PRIVACY`,
        // so the consent dialog appears only while that key is absent; otherwise storage is
        // requested straight away.
        if (Hawk.get<Any>(HawkKey.KEY_USER_PRIVACY) == null) {
            privacyAgreementDialog(
                context,
                {
                    // Protocol link handler: opens `WebViewActivity` with "title" and "url" extras
                    // pointing at the remote user agreement.
                    val bundle = Bundle()
                    bundle.putString("title", StringUtils.getString(R.string.public_user_services_agreement))
                    bundle.putString("url", "http://links.example/FNNFjyaa")
                    ActivityUtils.startActivity(bundle, WebViewActivity::class.java)
                },
                {
                    // Privacy link handler: same extras, but the page is loaded from the app's
                    // bundled assets rather than the network.
                    val bundle = Bundle()
                    bundle.putString("title", StringUtils.getString(R.string.public_privacy_policy))
                    bundle.putString("url", "file:///android_asset/web/privacyPolicy.html")
                    ActivityUtils.startActivity(bundle, WebViewActivity::class.java)
                },
                {
                    // Agree handler: starts the storage request and then sets `Privacy.success`,
                    // so observers learn of consent without waiting for the permission result.
                    requestStorage(context, success, fail)
                    Privacy.success.value = true
                },
                {
                    fail()
                })

        } else
            requestStorage(context, success, fail)
    }

    /**
     * 申请存储权限
     * */
    fun requestStorage(
        context: AppCompatActivity,
        success: () -> Unit = {},
        fail: () -> Unit = {}
    ) {
        // The priority state is set on the permission helper before `addPermissionRequests` runs,
        // so the request for both storage permissions uses `ALL_FORCIBLY`.
        getPermission().apply {
            setPriorityState(Permission3u.PriorityState.ALL_FORCIBLY)
        }.addPermissionRequests(
            context,
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            // `it` is the single boolean outcome for the whole permission set, so exactly one of
            // the caller's lambdas runs for each result.
            if (it) {
                success()
            } else {
                fail()
            }
        }
    }

    /**
     * 申请所有文件访问权限
     * */
    private fun requestSandbox(
        context: AppCompatActivity,
        success: () -> Unit = {},
        fail: () -> Unit = {}
    ) {
        // Below Android 11 (R), nothing is shown and neither `success` nor `fail` is called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requestPermissionDialog(context).setContext(R.string.public_open_content)
                .setNavigationVisibility(true)
                .setRevealText(R.string.public_open_goto)
                .setOnRevealClickListener {
                    // Opens the system all-files-access screen with request code 5000. On return,
                    // the result code is ignored and the outcome is read from
                    // `Environment.isExternalStorageManager()`.
                    context.startNewActivityForResult(
                        Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION),
                        5000
                    ) { _, _ ->
                        if (Environment.isExternalStorageManager()) {
                            success()
                        } else {
                            fail()
                        }
                    }
                }
                .show()
        }
    }

    //Java调用
    fun sendAgreementPermissionDialogJava(
        context: AppCompatActivity,
        onAgree: OnPrivacyCallback,
        onFail: OnPrivacyCallback
    ) =
        sendAgreementPermissionDialog(context, success = {
            onAgree.onCallback()
        }, fail = {
            onFail.onCallback()
        })

    /**
     * Single-method callback that lets Java callers pass agree and fail handlers to
     * `sendAgreementPermissionDialogJava` instead of Kotlin lambdas.
     */
    interface OnPrivacyCallback {
        fun onCallback()
    }

    /**
     * 隐私政策协议
     * @param context 弹窗创建的上下文
     * @param onClickListenerAgree 确认事件处理
     * @param onClickListenerDisagree 取消事件处理
     * @param onClickListenerProtocol 协议连接点击时间处理
     * @param onClickListenerPrivacy 隐私链接点击事件处理
     * */
    private fun privacyAgreementDialog(
        context: Activity, onClickListenerProtocol: View.OnClickListener,
        onClickListenerPrivacy: View.OnClickListener,
        onClickListenerAgree: View.OnClickListener,
        onClickListenerDisagree: View.OnClickListener
    ) {
        // The consent text must contain two 《…》 pairs; the first pair becomes the protocol link
        // and the last pair the privacy link.
        val content = StringUtils.getString(R.string.public_user_protocol_privacy_content)
        val ss = SpannableStringBuilder(content)
        // Both spans use the same blue color and drop the default underline; they differ only in
        // which listener they forward to.
        val clickableSpanProtocol: ClickableSpan =
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    onClickListenerProtocol.onClick(view)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ColorUtils.getColor(R.color.public_color_4B6FFF)
                    ds.isUnderlineText = false
                }
            }
        val clickableSpanPrivacy: ClickableSpan =
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    onClickListenerPrivacy.onClick(view)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ColorUtils.getColor(R.color.public_color_4B6FFF)
                    ds.isUnderlineText = false
                }
            }

        // The end index adds 1 so the closing 》 is included. For example, in "请阅读《A》和《B》" the
        // first pair gives indices 3 to 6 and the last pair gives 7 to 10. With only one pair,
        // both spans would cover the same text.
        ss.setSpan(
            clickableSpanProtocol,
            content.indexOf("《"),
            content.indexOf("》") + 1,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        ss.setSpan(
            clickableSpanPrivacy,
            content.lastIndexOf("《"),
            content.lastIndexOf("》") + 1,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // `setCancelable(false)` overrides the factory's `true`, so back press cannot dismiss the
        // consent dialog and the user must choose agree or disagree.
        requestPermissionDialog(context)
            .setCancelable(false) //弹窗是否可以取消
            .setCanceledOnTouchOutside(false) //点击非窗体位置 是否隐藏弹窗
            .setTitle(R.string.public_user_protocol_privacy_title)
            .setNavigationText(R.string.public_disagree)//弹窗取消提示文字
            .setRevealText(R.string.public_agree)//弹窗确定提示文字
            .setContext(ss)
            .setOnNavigationClickListener { context.finish() }
            .setOnRevealClickListener {
                // The flag is written before the agree callback runs, so any later call to
                // `sendAgreementPermissionDialog` skips this dialog even if the permission request
                // then fails.
                Hawk.put(HawkKey.KEY_USER_PRIVACY, true)
                onClickListenerAgree.onClick(it.currentFocus)
            }
            .setOnNavigationClickListener {
                // The disagree listener receives the currently focused view of the click receiver,
                // and `sendAgreementPermissionDialog` maps this to the caller's `fail`.
                onClickListenerDisagree.onClick(it.currentFocus)
            }
            .show()
    }
}
