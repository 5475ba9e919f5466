/*
 * Shows a tree of image nodes through two providers that share one click proxy, with
 * ImageProvider1 as full-span rows and ImageProvider2 as normal cells. getItemType maps ImageNode1
 * to 0 and ImageNode2 to 1. BaseNodeAdapter then picks the provider whose declared item type
 * matches that value.
 */
package cn.u3.mobile.commonsdk.app.ui.adapter

import cn.u3.mobile.commonsdk.app.ui.adapter.click.NodeAdapterProxyClick
import cn.u3.mobile.commonsdk.app.ui.adapter.node.image.ImageNode1
import cn.u3.mobile.commonsdk.app.ui.adapter.node.image.ImageNode2
import cn.u3.mobile.commonsdk.app.ui.adapter.provider.image.ImageProvider1
import cn.u3.mobile.commonsdk.app.ui.adapter.provider.image.ImageProvider2

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

class WifimImageNodeAdapter(proxyClick: NodeAdapterProxyClick) : BaseNodeAdapter() {

    init {
        // Full span makes this provider's items fill the whole row when the list uses a grid
        // layout.
        addFullSpanNodeProvider(ImageProvider1(proxyClick))
        addNodeProvider(ImageProvider2(proxyClick))
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return if (node is ImageNode1) {
            0
        } else if (node is ImageNode2) {
            1
        } else {
            -1
        }
    }

}
