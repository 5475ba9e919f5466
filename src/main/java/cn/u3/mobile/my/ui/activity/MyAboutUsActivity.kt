/*
 * Shows the about screen, filling the version TextView from the my_version string template with
 * the app's version name. It has no screen state of its own, so it runs on the plain
 * BaseViewModel.
 */
package cn.u3.mobile.my.ui.activity

import android.os.Bundle
import android.widget.TextView
import cn.u3.mobile.commonsdk.app.app.BaseActivity
import cn.u3.mobile.my.R
import cn.u3.mobile.my.databinding.MyAboutUsActivityBinding
import com.blankj.utilcode.util.AppUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 关于我们
 */
class MyAboutUsActivity : BaseActivity<BaseViewModel, MyAboutUsActivityBinding>() {

    override fun layoutId() = R.layout.my_about_us_activity

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        findViewById<TextView>(R.id.my_about_version).text =
            getString(R.string.my_version, AppUtils.getAppVersionName())
    }
}
