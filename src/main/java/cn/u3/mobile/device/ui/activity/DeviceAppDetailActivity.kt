/*
 * Shows one installed app, passed in through the "detail" intent extra, with a drop-down menu to
 * export its APK or uninstall it. initView stores the extra in the view model, binds the view
 * model, a DeviceTemplateAdapter and a DeviceAppClickProxy to the layout, and then registers a
 * receiver for package removals. The proxy toggles the menu panel, and each menu action hides it
 * again. A touch outside the panel and its icon also hides it. Uninstalling is left to the system,
 * and the page closes itself when the removal broadcast names the package it shows.
 */
package cn.u3.mobile.device.ui.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.MotionEvent
import android.view.View

import androidx.annotation.LayoutRes

import cn.u3.mobile.commonsdk.app.app.BaseActivity
import cn.u3.mobile.commonsdk.app.ext.clipboardManager
import cn.u3.mobile.commonsdk.app.ext.isInView
import cn.u3.mobile.commonsdk.app.ui.dialog.DialogShow
import cn.u3.mobile.commonsdk.app.utils.CommonUtils
import cn.u3.mobile.device.R
import cn.u3.mobile.device.data.bean.DeviceAppChild
import cn.u3.mobile.device.databinding.DeviceActivityAppDetailBinding
import cn.u3.mobile.device.state.DeviceAppDetailViewModel
import cn.u3.mobile.device.ui.adapter.DeviceTemplateAdapter

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils

/**
 * desc: App detail page
 */
class DeviceAppDetailActivity : BaseActivity<DeviceAppDetailViewModel, DeviceActivityAppDetailBinding>() {
    /**
     * Created in observerUninstallResult during initView and unregistered in onDestroy.
     */
    var uninstallReceiver: BroadcastReceiver? = null

    @LayoutRes
    override fun layoutId(): Int = R.layout.device_activity_app_detail

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The extra must hold a DeviceAppChild, otherwise the cast throws. It is stored before
        // binding so that the layout and notifyAdapter see the app's data.
        mViewModel.detailData.value = intent.getSerializableExtra("detail") as DeviceAppChild
        mDatabind.data = mViewModel
        mDatabind.detailAdapter = DeviceTemplateAdapter()
        mDatabind.click = DeviceAppClickProxy()
        mViewModel.notifyAdapter()
        observerUninstallResult()
    }

    private fun observerUninstallResult() {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            addDataScheme("package")
        }
        // The receiver finishes this page when the package it shows is removed.
        uninstallReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // For a URI such as package:com.example.app the scheme-specific part is
                // com.example.app, so only the removal of the shown app closes the page.
                if (intent?.data?.schemeSpecificPart == mViewModel.detailData.value?.packageName) finish()
            }
        }
        registerReceiver(uninstallReceiver, filter)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN is checked, so a gesture that starts outside both the menu icon and
            // the panel hides an open panel. Touches on the icon are left to showOrHindMenu. The
            // event is still passed to super, so the tap also reaches its own target.
            if (!mDatabind.deviceMenuIv.isInView(event.x, event.y) &&
                    !mDatabind.deviceMenuSl.isInView(event.x, event.y)) {
                if (mDatabind.deviceMenuSl.visibility == View.VISIBLE) {
                    mDatabind.deviceMenuSl.visibility = View.GONE
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(uninstallReceiver)
    }

    inner class DeviceAppClickProxy {
        var back: View.OnClickListener = View.OnClickListener {
            finish()
        }

        /**
         * Only GONE becomes VISIBLE; VISIBLE or INVISIBLE both become GONE.
         */
        fun showOrHindMenu() {
            mDatabind.deviceMenuSl.visibility = if (mDatabind.deviceMenuSl.visibility == View.GONE)
                View.VISIBLE else View.GONE
        }

        @SuppressLint("StringFormatInvalid")
        fun exportApk() {
            mDatabind.deviceMenuSl.visibility = View.GONE
            if (mViewModel.detailData.value == null) return
            // For package com.example.app at version 1.2.0, the name com.example.app_1.2.0.apk is
            // appended directly to CommonUtils.exportPath.
            val targetPath = CommonUtils.exportPath + mViewModel.detailData.value?.packageName +
                    "_" + mViewModel.detailData.value?.versionName + ".apk"
            if (FileUtils.copy(mViewModel.detailData.value!!.installPackagePath, targetPath)) {
                // The path is added in gray after the localized message and rendered by
                // Html.fromHtml. The dialog's navigation button copies the plain path, without
                // markup, to the clipboard.
                val text = StringUtils.getString(R.string.device_app_export_content) +
                        "<font color='#B8C0D4'>$targetPath</font>"
                val htmlStrings = Html.fromHtml(text)
                DialogShow.requestPermissionDialog(this@DeviceAppDetailActivity)
                        .setTitle(R.string.device_app_export_title)
                        .setRevealText(R.string.public_enter)
                        .setNavigationText(R.string.device_app_export_copy)
                        .setOnNavigationClickListener {
                            val mClipData: ClipData = ClipData.newPlainText("Label", targetPath)
                            clipboardManager.setPrimaryClip(mClipData)
                            ToastUtils.showShort(R.string.device_app_export_copy_clipboard)
                        }
                        .setContext(htmlStrings)
                        .show()
            } else {
                ToastUtils.showShort(R.string.device_app_export_fail)
            }
        }

        fun uninstallApplication() {
            mDatabind.deviceMenuSl.visibility = View.GONE
            // ACTION_DELETE opens the system uninstall prompt. The receiver from
            // observerUninstallResult closes this page once the package is actually removed.
            val packageURI = Uri.fromParts("package", mViewModel.detailData.value!!.packageName, null)
            val intent = Intent(Intent.ACTION_DELETE, packageURI)
            ActivityUtils.startActivity(intent)
        }
    }
}
