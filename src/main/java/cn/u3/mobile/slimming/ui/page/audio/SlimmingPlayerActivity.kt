/*
 * Plays an audio list delivered through the audio_player event. When the observer fires, it hands
 * the list, a recycle bin flag and the start position to the view model's setSource. The extra
 * mark equal to 1 sets the flag, and position is the start index. Playback is paused in onPause,
 * so leaving the screen stops the sound. The buttons map to playOrPause and to skip(-1) and
 * skip(1).
 */
package cn.u3.mobile.slimming.ui.page.audio

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import cn.u3.mobile.commonsdk.app.app.BaseActivity
import cn.u3.mobile.commonsdk.app.ext.addEventLiveData
import cn.u3.mobile.commonsdk.app.ext.getExtrasInt
import cn.u3.mobile.slimming.R
import cn.u3.mobile.slimming.data.database.AudioTable
import cn.u3.mobile.slimming.databinding.SlimmingActivityPlayerBinding
import cn.u3.mobile.slimming.state.PlayerViewModel

/**
 * 音频播放：列表来自粘性事件 audio_player，extras：position 为播放的位置，mark 为 1 时是回收站中的音频
 */
class SlimmingPlayerActivity : BaseActivity<PlayerViewModel, SlimmingActivityPlayerBinding>() {

    override fun layoutId() = R.layout.slimming_activity_player

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.data = mViewModel
        mDatabind.click = PlayerClick()
    }

    override fun createObserver() {
        // The final true lets the observer receive a list posted before this page opened, which is
        // how the caller hands the list over.
        addEventLiveData("audio_player", this, Observer<List<AudioTable>> {
            // Extras are read when the event arrives. Any mark value other than 1 treats the list
            // as ordinary audio.
            mViewModel.setSource(it, getExtrasInt("mark") == 1, getExtrasInt("position"))
        }, true)
    }

    override fun onPause() {
        super.onPause()
        // Pausing here means playback does not continue after the activity is covered or left.
        mViewModel.pause()
    }

    inner class PlayerClick {
        val back = View.OnClickListener { finish() }
        val play = View.OnClickListener { mViewModel.playOrPause() }
        val previous = View.OnClickListener { mViewModel.skip(-1) }
        val next = View.OnClickListener { mViewModel.skip(1) }
    }
}
