package cn.u3.mobile.commonsdk.app.ui.adapter.provider.image

import android.widget.CheckBox
import android.widget.ImageView
import cn.u3.mobile.commonsdk.R
import cn.u3.mobile.commonsdk.app.ui.adapter.click.NodeAdapterProxyClick
import cn.u3.mobile.commonsdk.app.ui.adapter.node.image.ImageNode2
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** 单张图片 */
class ImageProvider2(private val proxyClick: NodeAdapterProxyClick) : BaseNodeProvider() {
    override val itemViewType: Int = 1
    override val layoutId: Int = R.layout.wifim_adapter_image_detail_child_new

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val node = item as ImageNode2
        Glide.with(context).load(node.imagePath).into(helper.getView<ImageView>(R.id.wifim_child_iv))
        helper.getView<CheckBox>(R.id.wifim_child_check).apply {
            isChecked = node.check
            setOnClickListener {
                node.check = isChecked
                val parent = getAdapter()?.let { a -> a.data.getOrNull(a.findParentNode(node)) } ?: return@setOnClickListener
                proxyClick.nodeCheckClick2(parent, node)
            }
        }
    }
}
