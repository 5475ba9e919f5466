/*
 * Binds document entries to list rows and formats their size-and-time line. Each row's checkbox
 * flips the entry's check flag in place and refreshes the view model's all-selected flag, so the
 * header follows single taps.
 */
package cn.u3.mobile.slimming.ui.adapter

import android.widget.CheckBox
import android.widget.ImageView
import cn.u3.mobile.commonsdk.app.data.bean.DocumentShow
import cn.u3.mobile.commonsdk.app.utils.file.FileOpenUtils
import cn.u3.mobile.commonsdk.app.utils.DateUtils
import cn.u3.mobile.slimming.R
import cn.u3.mobile.slimming.data.mode.DocEntity
import cn.u3.mobile.slimming.state.DocViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** 文档列表：图标、名称、大小与时间、勾选 */
class SliDocAdapter(private val viewModel: DocViewModel) :
    BaseQuickAdapter<DocEntity, BaseViewHolder>(R.layout.slimming_adapter_doc) {

    override fun convert(holder: BaseViewHolder, item: DocEntity) {
        // A new DocumentShow resolves the icon from the file path on every bind.
        holder.getView<ImageView>(R.id.sli_doc_icon).setImageDrawable(DocumentShow().apply { path2Drawable(item.filePath) }.iconDrawable)
        holder.setText(R.id.sli_doc_name, item.fileName)
        holder.setText(R.id.sli_doc_info, fileInfo(item.fileSize, item.createTime))
        holder.getView<CheckBox>(R.id.sli_doc_check).apply {
            isChecked = item.check
            setOnClickListener {
                // The entry is flipped first and the box is then set from it, so the box shows the
                // model's state.
                item.check = !item.check
                isChecked = item.check
                // forSelectState examines the tab at scrollIndex, which must be the tab this
                // adapter is showing.
                viewModel.isAllSelect.value = viewModel.forSelectState()
            }
        }
    }
}

/** 如 “1.20MB  2021-05-01 10:00” */
fun fileInfo(size: Long, time: Long) = FileOpenUtils.byte2FitMemorySize(size, 2) + "  " + DateUtils.getDateToString(time, "yyyy-MM-dd HH:mm")
