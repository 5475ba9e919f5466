package cn.u3.mobile.commonsdk.app.utils.player

import android.media.MediaPlayer
import androidx.lifecycle.MutableLiveData

/**
 * 铃声试听播放器：播放列表中的一首，开始播放时通过 nextPlayerNotify 告知其位置
 */
class PlayerService {

    val nextPlayerNotify = MutableLiveData<Int>()

    private var player: MediaPlayer? = null
    private var playList: List<String?> = emptyList()
    private var playingIndex = -1

    /** 准备播放器：准备好即播放并告知位置，播完回到未播放 */
    fun monitorPlayer() {
        if (player != null) return
        player = MediaPlayer().apply {
            setOnPreparedListener {
                it.start()
                nextPlayerNotify.value = playingIndex
            }
            setOnCompletionListener { playingIndex = -1 }
        }
    }

    fun setPlayList(list: List<String?>) {
        playList = list
    }

    /** 正在播放的一首再点则暂停并返回 false；否则播放该位置，无法播放时返回 false */
    fun startStopAudio(position: Int): Boolean {
        monitorPlayer()
        val mediaPlayer = player!!
        if (position == playingIndex && mediaPlayer.isPlaying) {
            pauseAudio()
            return false
        }
        val url = playList.getOrNull(position) ?: return false
        playingIndex = position
        return runCatching {
            mediaPlayer.reset()
            mediaPlayer.setDataSource(url)
            mediaPlayer.prepareAsync()
        }.onFailure { playingIndex = -1 }.isSuccess
    }

    fun pauseAudio() {
        player?.takeIf { it.isPlaying }?.pause()
        playingIndex = -1
    }

    fun onReset() {
        player?.reset()
        playingIndex = -1
    }

    fun release() {
        player?.release()
        player = null
    }
}
