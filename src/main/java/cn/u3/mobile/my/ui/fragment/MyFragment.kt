/*
 * Shows the "my" tab. It binds MyViewModel to the layout, refreshes photo and ringtone counts on
 * every resume, and routes each menu row to its activity, the share popup or a version check.
 * Counts are requested through mViewModel with downloadViewModel passed in. Version names
 * published by downloadViewModel.appVersionName are written into a text view by the observer.
 * Click handlers use clickNoRepeat and find views with requireView, so initEvent needs the
 * fragment's view to exist already.
 */
package cn.u3.mobile.my.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer

import cn.u3.mobile.commonsdk.app.app.BaseFragment
import cn.u3.mobile.commonsdk.app.core.RouterHub
import cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation.Point
import cn.u3.mobile.my.R
import cn.u3.mobile.my.databinding.MyFragmentHomeBinding
import cn.u3.mobile.my.ui.activity.MyAboutUsActivity
import cn.u3.mobile.my.ui.activity.MyFeedbackActivity
import cn.u3.mobile.my.ui.activity.MyPhotoActivity
import cn.u3.mobile.my.ui.activity.MyRingActivity
import cn.u3.mobile.my.ui.activity.MySettingActivity
import cn.u3.mobile.my.ui.dialog.MyShareDialog
import cn.u3.mobile.my.viewmodel.MyViewModel

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.XPopup

import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

@Route(path = RouterHub.MyGroup.MY_MyFragment)
class MyFragment : BaseFragment<MyViewModel, MyFragmentHomeBinding>() {

    override fun layoutId() = R.layout.my_fragment_home

    override fun initView(savedInstanceState: Bundle?) {
        // Injects routed fields, then hands the view model to the binding so layout expressions
        // can use it.
        ARouter.getInstance().inject(this);
        mDatabind.mViewModel = mViewModel
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so counts are fetched again after returning from the photo or
        // ringtone screens.
        mViewModel.getPhotoAndRingCount(downloadViewModel)
    }

    override fun createObserver() {
        // Tied to this fragment's lifecycle; each emitted version name replaces the text view's
        // contents.
        downloadViewModel.appVersionName.observe(this, Observer {
            requireView().findViewById<AppCompatTextView>(R.id.my_app_new_version).text = it
        })
    }

    override fun initEvent() {
        requireView().findViewById<View>(R.id.my_photo_sl).clickNoRepeat(action = {
            //我的照片
            ActivityUtils.startActivity(MyPhotoActivity::class.java)
        })

        requireView().findViewById<View>(R.id.my_ring_sl).clickNoRepeat(action = {
            //我的铃声
            ActivityUtils.startActivity(MyRingActivity::class.java)
        })
        requireView().findViewById<View>(R.id.my_sl_problem).clickNoRepeat(action = {
            //问题反馈
            ActivityUtils.startActivity(MyFeedbackActivity::class.java)
        })

        requireView().findViewById<View>(R.id.my_sl_share).clickNoRepeat(action = {
            //分享应用
            showShareDialog()
        })

        requireView().findViewById<View>(R.id.my_sl_setting).clickNoRepeat(action = {
            //关于设置
            ActivityUtils.startActivity(MySettingActivity::class.java)
        })

        requireView().findViewById<View>(R.id.my_sl_about_us).clickNoRepeat(action = {
            //关于我们
            ActivityUtils.startActivity(MyAboutUsActivity::class.java)
        })

        requireView().findViewById<View>(R.id.my_sl_updata).clickNoRepeat(action = {
            //检查更新
            downloadViewModel.getAppVersionName(true)
        })

    }

    /**
     * Tags this method with an event id and label for click statistics.
     */
    @Point(pid = 46006.0,value = "点击分享应用")
    private fun showShareDialog() {
        // Returns quietly when the fragment has no context, since the popup cannot be built
        // without one.
        val context = context ?: return
        // A new dialog on every tap, so each showing builds its own QR code.
        val shareDialog = MyShareDialog(context)
        XPopup.Builder(context)
            .asCustom(shareDialog)
            .show()
    }


}
