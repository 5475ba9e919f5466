/*
 * Binds each ImageChild to a photo grid cell: Glide loads the file path center-cropped into the
 * thumbnail, the size is shown with two decimals, and the check box mirrors item.check. A tap on
 * the check box only reports the view and data index to the OnTransferPosListener; the adapter
 * never changes item.check itself, so the listener has to update the data and refresh.
 */
package cn.u3.mobile.slimming.ui.adapter.img

import android.widget.CheckBox
import android.widget.ImageView
import cn.u3.mobile.commonsdk.app.ui.adapter.OnTransferPosListener
import cn.u3.mobile.commonsdk.app.utils.file.FileOpenUtils
import cn.u3.mobile.slimming.R
import cn.u3.mobile.slimming.data.mode.ImageChild
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** 图片宫格：缩略图、大小、勾选（勾选位置交给 selected，不含头部） */
class SliPhotoScreenAdapter(private val selected: OnTransferPosListener) :
    BaseQuickAdapter<ImageChild, BaseViewHolder>(R.layout.slimming_adapter_photo) {

    override fun convert(holder: BaseViewHolder, item: ImageChild) {
        Glide.with(context).load(item.filePath).centerCrop().into(holder.getView<ImageView>(R.id.sli_photo_iv))
        holder.setText(R.id.sli_photo_size, FileOpenUtils.byte2FitMemorySize(item.fileSize, 2))
        holder.getView<CheckBox>(R.id.sli_photo_check).apply {
            isChecked = item.check
            // layoutPosition counts header rows, so headerLayoutCount is subtracted to get the
            // index in the data list; with one header, the cell at layout position 3 reports 2.
            setOnClickListener { selected.OnPosition(it, holder.layoutPosition - headerLayoutCount) }
        }
    }
}
