package cn.u3.mobile.commonsdk.app.ui.adapter.provider.video

import android.widget.CheckBox
import android.widget.ImageView
import cn.u3.mobile.commonsdk.R
import cn.u3.mobile.commonsdk.app.ui.adapter.click.NodeAdapterProxyClick
import cn.u3.mobile.commonsdk.app.ui.adapter.node.video.VideoNode2
import cn.u3.mobile.commonsdk.app.utils.file.FileOpenUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** 单个视频；占位条目不显示勾选框 */
class VideoProvider2(private val proxyClick: NodeAdapterProxyClick) : BaseNodeProvider() {
    override val itemViewType: Int = 1
    override val layoutId: Int = R.layout.wifim_adapter_video_child_new

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val node = item as VideoNode2
        Glide.with(context).load(node.videoPath).into(helper.getView<ImageView>(R.id.wifim_child_iv))
        helper.setText(R.id.wifim_child_size, FileOpenUtils.byte2FitMemorySize(node.videoSize, 2))
        helper.setGone(R.id.wifim_child_check, node.hasEmptyData)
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
