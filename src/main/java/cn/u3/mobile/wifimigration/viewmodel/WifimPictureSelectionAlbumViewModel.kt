/*
 * Splits picked images into albums by folder and keeps the whole-list selection flag and the
 * formatted selected size up to date. `dispatchCheckAll` and `refresh` both end by recomputing
 * from every album's images.
 */
package cn.u3.mobile.wifimigration.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.u3.mobile.commonsdk.app.ext.path2Folder
import cn.u3.mobile.commonsdk.app.ui.adapter.node.image.ImageNode2
import cn.u3.mobile.wifimigration.data.bean.PhotoAlbumBean
import com.blankj.utilcode.util.ConvertUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 选择图片：相册列表
 */
class WifimPictureSelectionAlbumViewModel : BaseViewModel() {

    val albums = MutableLiveData<MutableList<PhotoAlbumBean>>()

    val selectAll = MutableLiveData(false)

    val selectSize = MutableLiveData("0.00B")

    fun splitAlbums(list: List<ImageNode2>) {
        // An image with no path is grouped under the folder derived from an empty string.
        albums.value = list.groupBy { (it.imagePath ?: "").path2Folder() }
            .map { (name, images) -> PhotoAlbumBean(name, images) }.toMutableList()
        refresh()
    }

    fun dispatchCheckAll() {
        val check = selectAll.value != true
        albums.value?.forEach { album -> album.images.forEach { it.check = check } }
        refresh()
    }

    /**
     * 进入详情勾选后回来时重算
     */
    fun refresh() {
        val images = albums.value.orEmpty().flatMap { it.images }
        albums.value?.forEach { it.refresh() }
        // An empty album list gives false rather than `all`'s true.
        selectAll.value = images.isNotEmpty() && images.all { it.check }
        // The byte total is formatted to two decimals by ConvertUtils.
        selectSize.value = ConvertUtils.byte2FitMemorySize(images.filter { it.check }.sumOf { it.imageSize }, 2)
    }
}
