/*
 * Expandable node that groups installed apps by the isSystemApp flag.
 */
package cn.u3.mobile.device.data.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 应用分组（用户应用 / 系统应用），子节点即 installData 本身，删除其中的应用会反映到列表
 */
class DeviceAppGroup(val isSystemApp: Boolean, val installData: MutableList<DeviceAppChild>?) : BaseExpandNode() {
    /**
     * The cast compiles because DeviceAppChild extends BaseNode; a null installData gives a group
     * with no children.
     */
    @Suppress("UNCHECKED_CAST")
    override val childNode: MutableList<BaseNode>?
        get() = installData as MutableList<BaseNode>?
}
