/*
 * Shows a settings screen whose rows either call into MySettingViewModel or open other screens.
 * initData asks the view model for the cache size, and the observer set up in createObserver
 * writes each value it emits into a text view. Notification and clear-cache rows only delegate to
 * the view model. The permission row opens PermissionSettingActivity. The agreement and privacy
 * rows fill one reusable Bundle with a title and url and start WebViewActivity with it.
 */
package cn.u3.mobile.my.ui.activity

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.u3.mobile.commonsdk.app.app.BaseActivity
import cn.u3.mobile.commonsdk.app.ui.activity.WebViewActivity
import cn.u3.mobile.my.R
import cn.u3.mobile.my.databinding.MySettingActivityBinding
import cn.u3.mobile.my.viewmodel.MySettingViewModel
import com.blankj.utilcode.util.ActivityUtils
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class MySettingActivity : BaseActivity<MySettingViewModel, MySettingActivityBinding>() {

    /**
     * 全局所需 Bundle
     */
    private var bundle: Bundle? = null

    override fun layoutId(): Int = R.layout.my_setting_activity

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
    }

    override fun initData() {
        // The result is not returned here; it arrives through cacheSize, which createObserver
        // observes.
        mViewModel.getCacheSize()
    }

    override fun createObserver() {
        mViewModel.cacheSize.observe(this) {
            // Each new cacheSize emission replaces the displayed text.
            findViewById<AppCompatTextView>(R.id.my_appcompattextview3).text = it
        }
    }

    override fun initEvent() {
        findViewById<ConstraintLayout>(R.id.my_setting_cl1).clickNoRepeat {
            //开关消息通知
            mViewModel.setOnOffNotifications()
        }

        findViewById<ConstraintLayout>(R.id.my_setting_cl2).clickNoRepeat {
            //权限管理
            ActivityUtils.startActivity(PermissionSettingActivity::class.java)
        }

        findViewById<ConstraintLayout>(R.id.my_setting_cl4).clickNoRepeat {
            //用户服务协议
            if (bundle == null) {
                bundle = Bundle()
            }

            bundle?.apply {
                // Clearing first ensures no extras left from the other web row's previous click
                // travel with this launch.
                clear()
                putString("title", getString(R.string.my_user_services_agreement))
                putString("url", "http://url.vendor.example/FNNFjyaa")
                ActivityUtils.startActivity(this, WebViewActivity::class.java)
            }
        }

        findViewById<ConstraintLayout>(R.id.my_setting_cl5).clickNoRepeat {
            //隐私政策
            if (bundle == null) {
                bundle = Bundle()
            }

            bundle?.apply {
                clear()
                putString("title", getString(R.string.my_privacy_policy))
                putString("url", "file:///android_asset/web/privacyPolicy.html")
                ActivityUtils.startActivity(this, WebViewActivity::class.java)
            }
        }

        findViewById<ConstraintLayout>(R.id.my_setting_cl3).clickNoRepeat {
            //清除缓存
            mViewModel.clearAllCaches()
        }
    }
}
