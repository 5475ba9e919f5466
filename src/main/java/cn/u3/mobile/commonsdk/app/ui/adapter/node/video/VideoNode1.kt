package cn.u3.mobile.commonsdk.app.ui.adapter.node.video

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 按月分组的视频：myData 为 "yyyy年MM月"
 */
class VideoNode1(
    var myData: String = "",
    var videoDataShows: MutableList<BaseNode>? = null
) : BaseExpandNode() {
    var check = false
    var allCheck = false
    var allSelectFileSize = 0L

    override val childNode: MutableList<BaseNode>? get() = videoDataShows
}
