/*
 * Plays audio items one at a time with a single MediaPlayer and publishes the current item and a
 * playing flag. setSource stores the list and starts the chosen index. skip goes through play, and
 * playOrPause does too when no player exists; play releases the previous player before building
 * the next. Items from the recycle bin play from delRearName when it is set, otherwise from path.
 */
package cn.u3.mobile.slimming.state

import android.media.MediaPlayer
import androidx.lifecycle.MutableLiveData
import cn.u3.mobile.slimming.R
import cn.u3.mobile.slimming.data.database.AudioTable
import com.blankj.utilcode.util.ToastUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** 音频播放 */
class PlayerViewModel : BaseViewModel() {

    val current = MutableLiveData<AudioTable>()
    val isPlaying = MutableLiveData(false)

    private var audioList: List<AudioTable> = listOf()
    private var position = 0

    /** 回收站中的音频播放回收站里的文件 */
    private var fromRecycle = false
    private var player: MediaPlayer? = null

    fun setSource(list: List<AudioTable>, recycle: Boolean, position: Int) {
        audioList = list
        fromRecycle = recycle
        play(position)
    }

    fun play(index: Int) {
        // An out-of-range index does nothing, so skip stops at either end. For example, skip(1) on
        // the last item leaves the current track playing.
        if (index !in audioList.indices) return
        position = index
        val audio = audioList[index]
        current.value = audio
        // Release happens first, so only one player is alive at a time. If setup then fails,
        // player stays null.
        player?.release()
        player = null
        try {
            player = MediaPlayer().apply {
                setDataSource(if (fromRecycle) audio.delRearName ?: audio.path else audio.path)
                setOnCompletionListener { this@PlayerViewModel.isPlaying.value = false }
                // prepare is synchronous, so a slow or unreadable source blocks here or lands in
                // the catch block.
                prepare()
                start()
            }
            isPlaying.value = true
        } catch (e: Exception) {
            isPlaying.value = false
            ToastUtils.showShort(R.string.slimming_play_fail)
        }
    }

    fun playOrPause() {
        // With no player, for example after a failed start, this retries play at the stored
        // position.
        val p = player ?: return play(position)
        if (p.isPlaying) p.pause() else p.start()
        isPlaying.value = p.isPlaying
    }

    /** 上一首 / 下一首 */
    fun skip(step: Int) = play(position + step)

    fun pause() {
        player?.takeIf { it.isPlaying }?.pause()
        isPlaying.value = false
    }

    /**
     * The player is released when the view model is cleared, so it does not outlive the screen.
     */
    override fun onCleared() {
        player?.release()
        player = null
    }
}
