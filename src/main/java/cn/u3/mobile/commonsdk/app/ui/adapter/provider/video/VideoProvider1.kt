package cn.u3.mobile.commonsdk.app.ui.adapter.provider.video

import android.widget.CheckBox
import cn.u3.mobile.commonsdk.R
import cn.u3.mobile.commonsdk.app.ui.adapter.click.NodeAdapterProxyClick
import cn.u3.mobile.commonsdk.app.ui.adapter.node.video.VideoNode1
import cn.u3.mobile.commonsdk.app.utils.file.FileOpenUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** 视频分组（月份）行 */
class VideoProvider1(private val proxyClick: NodeAdapterProxyClick) : BaseNodeProvider() {
    override val itemViewType: Int = 0
    override val layoutId: Int = R.layout.wifim_adapter_video_group_new

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val node = item as VideoNode1
        helper.setText(R.id.wifim_group_title, node.myData)
        helper.setText(R.id.wifim_group_size, FileOpenUtils.byte2FitMemorySize(node.allSelectFileSize, 2))
        helper.getView<CheckBox>(R.id.wifim_group_check).apply {
            isChecked = node.allCheck
            setOnClickListener {
                node.check = isChecked
                proxyClick.nodeCheckClick1(node)
            }
        }
    }
}
