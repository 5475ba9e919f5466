package cn.u3.mobile.commonsdk.app.ui.adapter.click

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 分组列表勾选点击：1 为分组，2 为分组内的条目
 */
interface NodeAdapterProxyClick {
    fun nodeCheckClick1(entity: BaseNode)
    fun nodeCheckClick2(entity1: BaseNode, entity2: BaseNode)
}
