/*
 * Four recycle bin list adapters, for photos, videos, audio and other files, that send every tap
 * back to the activity's RecycleProxyClick. Each check box tap calls diffTypeSelect with the
 * list's RecycleType and the raw layoutPosition, which has no header offset subtracted. Photo
 * cells also open the preview when tapped, and audio rows open the player. Tapping a video or file
 * row does nothing outside its check box. The private helpers bindCheck and bindRow share the
 * check box wiring and the name and info row of slimming_adapter_doc.
 */
package cn.u3.mobile.slimming.ui.adapter.recycle

import android.widget.CheckBox
import android.widget.ImageView
import cn.u3.mobile.commonsdk.app.data.bean.DocumentShow
import cn.u3.mobile.commonsdk.app.ext.path2Name
import cn.u3.mobile.commonsdk.app.utils.file.FileOpenUtils
import cn.u3.mobile.slimming.R
import cn.u3.mobile.slimming.data.database.AudioTable
import cn.u3.mobile.slimming.data.database.RecycleTable
import cn.u3.mobile.slimming.data.source.RecycleType
import cn.u3.mobile.slimming.ui.adapter.fileInfo
import cn.u3.mobile.slimming.ui.page.recycle.SlimmingRecycleActivity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/*
 * 回收站的四个列表：勾选交给 diffTypeSelect，点图片预览，点音频播放
 */

class SliRecyclePhotoAdapter(private val click: SlimmingRecycleActivity.RecycleProxyClick) :
    BaseQuickAdapter<RecycleTable, BaseViewHolder>(R.layout.slimming_adapter_photo) {

    override fun convert(holder: BaseViewHolder, item: RecycleTable) {
        // The thumbnail loads from delRearName, the same path that RecycleTable.convert puts into
        // ImageChild.filePath for the preview.
        Glide.with(context).load(item.delRearName).centerCrop().into(holder.getView<ImageView>(R.id.sli_photo_iv))
        holder.setText(R.id.sli_photo_size, FileOpenUtils.byte2FitMemorySize(item.fileSize, 2))
        // A tap on the whole cell opens the preview at this position. The position is read when
        // the tap happens, so it stays correct after the view is recycled.
        holder.itemView.setOnClickListener { click.startPhotoPreview(holder.layoutPosition) }
        // The check box only reports the tap. item.check changes only when diffTypeSelect updates
        // the data and the list rebinds.
        holder.getView<CheckBox>(R.id.sli_photo_check).bindCheck(item.check) {
            click.diffTypeSelect(RecycleType.Photo, holder.layoutPosition)
        }
    }
}

class SliRecycleVideoAdapter(private val click: SlimmingRecycleActivity.RecycleProxyClick) :
    BaseQuickAdapter<RecycleTable, BaseViewHolder>(R.layout.slimming_adapter_doc) {

    override fun convert(holder: BaseViewHolder, item: RecycleTable) {
        Glide.with(context).load(item.delRearName).centerCrop().into(holder.getView<ImageView>(R.id.sli_doc_icon))
        // The name comes from delFrontName when it is not null and falls back to delRearName;
        // bindRow keeps only the file name part.
        holder.bindRow(item.delFrontName ?: item.delRearName, item.fileSize, item.lastModified, item.check) {
            click.diffTypeSelect(RecycleType.Video, holder.layoutPosition)
        }
    }
}

class SliRecycleAudioAdapter(private val click: SlimmingRecycleActivity.RecycleProxyClick) :
    BaseQuickAdapter<AudioTable, BaseViewHolder>(R.layout.slimming_adapter_doc) {

    override fun convert(holder: BaseViewHolder, item: AudioTable) {
        // Audio rows always show the fixed audio icon and do not load a thumbnail.
        holder.setImageResource(R.id.sli_doc_icon, R.drawable.slimming_svg_audio)
        holder.itemView.setOnClickListener { click.startAudioPlayPage(holder.layoutPosition) }
        // AudioTable supplies its own fields, so the info line shows delDateTime instead of a last
        // modified time.
        holder.bindRow(item.path, item.size, item.delDateTime, item.check) {
            click.diffTypeSelect(RecycleType.Audio, holder.layoutPosition)
        }
    }
}

class SliRecycleFileAdapter(private val click: SlimmingRecycleActivity.RecycleProxyClick) :
    BaseQuickAdapter<RecycleTable, BaseViewHolder>(R.layout.slimming_adapter_doc) {

    override fun convert(holder: BaseViewHolder, item: RecycleTable) {
        // A fresh DocumentShow is built on each bind only so that path2Drawable can choose the
        // icon from the delRearName path.
        holder.getView<ImageView>(R.id.sli_doc_icon).setImageDrawable(DocumentShow().apply { path2Drawable(item.delRearName) }.iconDrawable)
        holder.bindRow(item.delFrontName ?: item.delRearName, item.fileSize, item.lastModified, item.check) {
            click.diffTypeSelect(RecycleType.File, holder.layoutPosition)
        }
    }
}

/**
 * Sets the checked state before attaching the listener. setOnClickListener replaces the listener
 * left by the view's previous row, so a recycled view never calls back with the old row's toggle.
 */
private fun CheckBox.bindCheck(check: Boolean, toggle: () -> Unit) {
    isChecked = check
    setOnClickListener { toggle() }
}

/** 名称取原路径的文件名 */
private fun BaseViewHolder.bindRow(path: String, size: Long, time: Long, check: Boolean, toggle: () -> Unit) {
    // path2Name reduces the full path to its file name, and fileInfo combines the size and time
    // into the second line.
    setText(R.id.sli_doc_name, path.path2Name())
    setText(R.id.sli_doc_info, fileInfo(size, time))
    getView<CheckBox>(R.id.sli_doc_check).bindCheck(check, toggle)
}
