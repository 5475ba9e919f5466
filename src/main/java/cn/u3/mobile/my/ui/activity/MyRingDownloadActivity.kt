/*
 * Lists ringtones whose download hasn't finished, one per row, with LoadSir showing an empty view
 * when none remain. On every resume it first waits for the download view model's checkTaskStatus
 * job, then reloads through MyRingDownloadViewModel. downloadDatas drives both the adapter and the
 * choice of empty or success view. A row tap passes the item to pauseOrResume.
 */
package cn.u3.mobile.my.ui.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.u3.mobile.commonsdk.app.app.BaseActivity
import cn.u3.mobile.commonsdk.app.data.room.entity.AudioEntity
import cn.u3.mobile.commonsdk.app.ext.loadServiceInit
import cn.u3.mobile.commonsdk.app.ext.showEmpty
import cn.u3.mobile.my.R
import cn.u3.mobile.my.databinding.MyRingDownloadActivityBinding
import cn.u3.mobile.my.ui.adapter.MyRingDownloadAdapter
import cn.u3.mobile.my.viewmodel.MyRingDownloadViewModel
import com.kingja.loadsir.core.LoadService
import kotlinx.coroutines.launch

/**
 * 铃声下载：未完成的下载，可暂停、继续或重试
 */
class MyRingDownloadActivity : BaseActivity<MyRingDownloadViewModel, MyRingDownloadActivityBinding>() {

    private lateinit var loadsir: LoadService<Any>
    private val downloadAdapter by lazy { MyRingDownloadAdapter(mViewModel, ProxyClick()) }

    override fun layoutId() = R.layout.my_ring_download_activity

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val rv = findViewById<RecyclerView>(R.id.my_ring_download_rv)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = downloadAdapter
        // The wrapper's callback runs the same query that onResume runs.
        loadsir = rv.loadServiceInit { mViewModel.getDownloadAudio() }
    }

    override fun onResume() {
        super.onResume()
        // 先按下载器刷新任务状态再读取
        lifecycleScope.launch {
            // join() suspends until that job completes, so the read below sees the statuses it
            // wrote. Launching both side by side would let the read run first.
            downloadViewModel.checkTaskStatus().join()
            mViewModel.getDownloadAudio()
        }
    }

    override fun createObserver() {
        mViewModel.downloadDatas.observe(this) {
            downloadAdapter.setList(it)
            if (it.isEmpty()) loadsir.showEmpty() else loadsir.showSuccess()
        }
    }

    inner class ProxyClick {
        fun itemChildClick(item: AudioEntity) {
            mViewModel.pauseOrResume(item)
        }
    }
}
