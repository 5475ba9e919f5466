/*
 * Lists CompressSize choices with a title, an info line built from item.time and the formatted
 * item.space, and a check box that mirrors item.check. An item click passes the view and position
 * to transferPos and then rebinds every row. For only one box to show as checked, the callback
 * must finish updating all the check flags before it returns.
 */
package cn.u3.mobile.slimming.ui.adapter.video

import android.view.View
import android.widget.CheckBox
import cn.u3.mobile.commonsdk.app.utils.file.FileOpenUtils
import cn.u3.mobile.slimming.R
import cn.u3.mobile.slimming.data.mode.CompressSize
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** 视频压缩选项（单选），点击位置交给 transferPos */
class SliCompressVideoDialogAdapter(private val transferPos: (View, Int) -> Unit) :
    BaseQuickAdapter<CompressSize, BaseViewHolder>(R.layout.slimming_adapter_dialog_compress_video) {

    init {
        setOnItemClickListener { _, view, position ->
            transferPos(view, position)
            // The whole list is redrawn after the callback, so the previously checked row is
            // cleared from the updated flags as well as the newly clicked one.
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder, item: CompressSize) {
        holder.setText(R.id.sli_compress_title, item.modeName)
        holder.setText(
            R.id.sli_compress_info,
            StringUtils.getString(R.string.slimming_compress_info, item.time, FileOpenUtils.byte2FitMemorySize(item.space, 2))
        )
        // The check box only displays the state; the single choice is held in the items' check
        // flags.
        holder.getView<CheckBox>(R.id.sli_compress_check).isChecked = item.check
    }
}
