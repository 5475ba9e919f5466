/*
 * Shows a tree of video nodes through two providers that share one click proxy, with
 * VideoProvider1 as full-span rows and VideoProvider2 as normal cells. getItemType maps VideoNode1
 * to 0 and VideoNode2 to 1. BaseNodeAdapter then picks the provider whose declared item type
 * matches that value.
 */
package cn.u3.mobile.commonsdk.app.ui.adapter

import cn.u3.mobile.commonsdk.app.ui.adapter.click.NodeAdapterProxyClick
import cn.u3.mobile.commonsdk.app.ui.adapter.node.video.VideoNode1
import cn.u3.mobile.commonsdk.app.ui.adapter.node.video.VideoNode2
import cn.u3.mobile.commonsdk.app.ui.adapter.provider.video.VideoProvider1
import cn.u3.mobile.commonsdk.app.ui.adapter.provider.video.VideoProvider2

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

class WifimVideoNodeAdapter(proxyClick: NodeAdapterProxyClick) : BaseNodeAdapter() {

    init {
        // Full span makes this provider's items fill the whole row when the list uses a grid
        // layout.
        addFullSpanNodeProvider(VideoProvider1(proxyClick))
        addNodeProvider(VideoProvider2(proxyClick))
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return if (node is VideoNode1) {
            0
        } else if (node is VideoNode2) {
            1
        } else {
            -1
        }
    }


}
