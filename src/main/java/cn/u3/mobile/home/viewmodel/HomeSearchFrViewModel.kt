/*
 * Holds the result lists for the search pages and one PlayerService for ringtone preview. Each
 * RingtoneItem's player field carries that row's state for the list.
 */
package cn.u3.mobile.home.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.u3.mobile.commonsdk.app.data.bean.HomeToolsBean
import cn.u3.mobile.commonsdk.app.data.bean.RingtoneItem
import cn.u3.mobile.commonsdk.app.data.bean.WallpaperItem
import cn.u3.mobile.commonsdk.app.utils.player.PlayerService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.UnPeekLiveData

/**
 * 搜索结果页（工具、壁纸、铃声各一个）的列表与铃声试听
 */
class HomeSearchFrViewModel : BaseViewModel() {

    val toolsData = MutableLiveData<List<HomeToolsBean>>()
    val wallpaperData = UnPeekLiveData<MutableList<WallpaperItem>?>()
    val audioData = UnPeekLiveData<MutableList<RingtoneItem>?>()

    val playerService = PlayerService()

    //上一首播放的位置
    var previousMusicIndex = 0

    /** 刷新列表前停止播放，各行回到未播放 */
    fun resetAudio() {
        playerService.onReset()
        stopAdapterLottieAnim()
        previousMusicIndex = 0
    }

    /** 把当前列表交给播放器 */
    fun updataAudio() {
        // Each url keeps its row's index, so position n passed to startStopAudio refers to the
        // same item in both lists. When there is no list, the play list is empty.
        playerService.setPlayList(audioData.value.orEmpty().map { it.url })
    }

    /** 点正在播放的一行暂停，点其它行播放（播放后由 nextPlayerNotify 标记行状态） */
    fun startStopAudio(position: Int) {
        if (!playerService.startStopAudio(position)) {
            // A false result from the player resets only that row; an out-of-range position is
            // ignored.
            audioData.value?.getOrNull(position)?.player = 0
        }
    }

    /** 各行回到未播放状态 */
    fun stopAdapterLottieAnim() {
        audioData.value?.forEach { it.player = 0 }
    }
}
