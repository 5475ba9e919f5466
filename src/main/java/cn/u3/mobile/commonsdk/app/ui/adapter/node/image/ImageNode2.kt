package cn.u3.mobile.commonsdk.app.ui.adapter.node.image

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 一张图片
 */
class ImageNode2(
    var imagePath: String = "",
    var imageSize: Long = 0,
    var createTime: Long = 0
) : BaseNode() {
    var check = false
    var fileNewName: String? = null

    override val childNode: MutableList<BaseNode>? get() = null
}
