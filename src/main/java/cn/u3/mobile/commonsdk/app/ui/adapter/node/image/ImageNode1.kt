package cn.u3.mobile.commonsdk.app.ui.adapter.node.image

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 按月分组的图片：myData 为 "yyyy年MM月"
 */
class ImageNode1(
    var myData: String = "",
    var imageDataShows: MutableList<BaseNode>? = null
) : BaseExpandNode() {
    var check = false
    var allCheck = false
    var allSelectFileSize = 0L

    override val childNode: MutableList<BaseNode>? get() = imageDataShows
}
