/*
 * Scans images once and publishes two lists: images at or above BIG_PHOTO_SIZE, and the results of
 * a separate other-image query. Both queries run one after the other in the same launch block.
 */
package cn.u3.mobile.slimming.state

import cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData
import cn.u3.mobile.slimming.data.mode.ImageChild
import cn.u3.mobile.slimming.data.source.QuerySource
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.launch

/** 手机瘦身首页：扫描过大图片与其他图片 */
class SlimmingHomeViewModel : BaseViewModel() {

    val bigPhotos = UnPeekLiveData<List<ImageChild>>()
    val otherPhotos = UnPeekLiveData<List<ImageChild>>()

    fun scan() {
        launch({
            val big = mutableListOf<ImageChild>()
            // The test is >=, so an image of exactly 2,097,152 bytes counts as big, and one byte
            // less does not.
            QuerySource.queryImageSource { if (it.fileSize >= BIG_PHOTO_SIZE) big.add(it) }
            val other = mutableListOf<ImageChild>()
            QuerySource.queryOtherImageSource { other.add(it) }
            big to other
        }, {
            bigPhotos.value = it.first
            // Both lists are set together in the result callback, so observers see them from the
            // same scan.
            otherPhotos.value = it.second
        })
    }

    companion object {
        /** 不小于此大小的图片算过大图片 */
        const val BIG_PHOTO_SIZE = 2L * 1024 * 1024
    }
}
