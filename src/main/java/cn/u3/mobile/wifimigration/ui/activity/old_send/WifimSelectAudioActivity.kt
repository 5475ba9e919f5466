/*
 * Shows a selectable list of audio items that another screen posts as a sticky event, and lets the
 * user pick them. Taps on the toolbar's right action go to the view model's dispatchCheckAll, and
 * its selectAll value switches that label between select-all and reverse-election. When the screen
 * is destroyed it posts the WIFIM_AUDIO_DATA key on the REFRESH_DATA channel.
 */
package cn.u3.mobile.wifimigration.ui.activity.old_send

import android.os.Bundle
import android.view.View
import android.widget.TextView

import cn.u3.mobile.commonsdk.app.app.BaseActivity
import cn.u3.mobile.commonsdk.app.data.bean.AudioDataShow
import cn.u3.mobile.commonsdk.app.ext.initRight
import cn.u3.mobile.wifimigration.R
import cn.u3.mobile.wifimigration.databinding.WifimSelectAudioActivityBinding
import cn.u3.mobile.wifimigration.ui.adapter.WifimSelectAudioAdapter
import cn.u3.mobile.wifimigration.utils.WifiBus
import cn.u3.mobile.wifimigration.viewmodel.WifimSelectAudioViewModel

import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 选择音频数据
 */
public class WifimSelectAudioActivity : BaseActivity<WifimSelectAudioViewModel, WifimSelectAudioActivityBinding>() {

    override fun layoutId(): Int {
        return R.layout.wifim_select_audio_activity
    }
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The lookup is null-checked, so the toolbar action is only wired when the include view
        // exists.
        findViewById<View>(R.id.wifim_select_audio_include)?.let {
            it.initRight(R.string.public_select_all) {
                mViewModel.dispatchCheckAll()
            }
        }
    }
    override fun initData() {
        mDatabind.viewModel = mViewModel
        mDatabind.adapter = WifimSelectAudioAdapter(mViewModel)
        mDatabind.click = ProxyClick()

        // observeSticky delivers the last list posted before this screen was opened. The list is
        // used as the adapter data, and only then does updateSelect work out the selection state
        // from it.
        LiveEventBus.get(WifiBus.WIFIM_AUDIO_DATA,List::class.java).observeSticky(this) {
            if(null != it){
                mViewModel.adapterDatas.value = it as MutableList<AudioDataShow>
                mViewModel.updateSelect()
            }

        }
    }

    override fun createObserver() {
        // The label reads reverse-election while selectAll is true, and select-all otherwise.
        mViewModel.selectAll.observe(this) {
            findViewById<View>(R.id.wifim_select_audio_include).findViewById<TextView>(R.id.public_toolbar_end_tv).text = getString(if(it) R.string.public_reverse_election else R.string.public_select_all)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs after super.onDestroy on every destroy, including the one started by
        // buttonSure.
        LiveEventBus.get<Any>(WifiBus.REFRESH_DATA).post(WifiBus.WIFIM_AUDIO_DATA)
    }
    inner class ProxyClick{
        /**
         * Confirming only closes the screen. The refresh event is sent from onDestroy.
         */
        fun buttonSure(){
            finish()
        }
    }
}
