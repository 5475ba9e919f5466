/*
 * App picker. The app list arrives on the sticky WIFIM_APP_DATA event, and updateSelect recomputes
 * the selection state. Row taps toggle a bean's selected flag through WifimSelectAppAdapter, the
 * toolbar button calls dispatchCheckAll, and selectAll switches the toolbar text. On destroy it
 * posts WIFIM_APP_DATA on REFRESH_DATA, which changeSelectionData maps to the apk category.
 */
package cn.u3.mobile.wifimigration.ui.activity.old_send

import android.os.Bundle
import android.view.View
import android.widget.TextView
import cn.u3.mobile.commonsdk.app.app.BaseActivity
import cn.u3.mobile.commonsdk.app.data.bean.ApplicationBean
import cn.u3.mobile.commonsdk.app.ext.initRight
import cn.u3.mobile.wifimigration.R
import cn.u3.mobile.wifimigration.databinding.WifimSelectAppActivityBinding
import cn.u3.mobile.wifimigration.ui.adapter.WifimSelectAppAdapter
import cn.u3.mobile.wifimigration.utils.WifiBus
import cn.u3.mobile.wifimigration.viewmodel.WifimSelectAppViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 选择应用
 */
class WifimSelectAppActivity : BaseActivity<WifimSelectAppViewModel, WifimSelectAppActivityBinding>() {

    override fun layoutId(): Int = R.layout.wifim_select_app_activity

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        findViewById<View>(R.id.wifim_select_app_include).initRight(R.string.public_select_all) {
            mViewModel.dispatchCheckAll()
        }
    }

    override fun initData() {
        mDatabind.viewModel = mViewModel
        mDatabind.adapter = WifimSelectAppAdapter(mViewModel)
        mDatabind.click = ProxyClick()
        // 列表中的对象与旧机页共用，勾选直接反映到发送数据
        LiveEventBus.get(WifiBus.WIFIM_APP_DATA, List::class.java).observeSticky(this) {
            it?.let {
                // toMutableList makes a new list but keeps the same ApplicationBean elements.
                mViewModel.appList.value = (it as List<ApplicationBean>).toMutableList()
                mViewModel.updateSelect()
            }
        }
    }

    override fun createObserver() {
        mViewModel.selectAll.observe(this) {
            findViewById<View>(R.id.wifim_select_app_include).findViewById<TextView>(R.id.public_toolbar_end_tv).text =
                getString(if (it) R.string.public_reverse_election else R.string.public_select_all)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LiveEventBus.get<Any>(WifiBus.REFRESH_DATA).post(WifiBus.WIFIM_APP_DATA)
    }

    inner class ProxyClick {
        fun buttonSure() {
            finish()
        }
    }
}
