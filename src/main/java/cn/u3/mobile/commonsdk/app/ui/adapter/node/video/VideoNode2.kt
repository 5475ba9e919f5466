package cn.u3.mobile.commonsdk.app.ui.adapter.node.video

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 一个视频；hasEmptyData 为占位条目（不可勾选）
 */
class VideoNode2(
    var videoPath: String = "",
    var videoSize: Long = 0,
    var createTime: Long = 0,
    var hasEmptyData: Boolean = false
) : BaseNode() {
    var check = false
    var fileNewName: String? = null
    var duration: Long = 0

    override val childNode: MutableList<BaseNode>? get() = null
}
