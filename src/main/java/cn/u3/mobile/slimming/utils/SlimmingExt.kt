/*
 * Shared helpers for the slimming pages: a delete confirmation dialog titled by recycle category,
 * empty or list state binding for lists, the sort label, opening the photo preview with its list
 * passed as event data, converting recycle bin rows into ImageChild, and a count and size summary
 * line.
 */
package cn.u3.mobile.slimming.utils

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import cn.u3.mobile.commonsdk.app.ext.addEventLiveData
import cn.u3.mobile.commonsdk.app.ext.observerStateManage
import cn.u3.mobile.commonsdk.app.ext.path2Name
import cn.u3.mobile.commonsdk.app.ext.putExtrasParams
import cn.u3.mobile.commonsdk.app.ui.dialog.DialogShow
import cn.u3.mobile.commonsdk.app.utils.file.FileOpenUtils
import cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData
import cn.u3.mobile.slimming.R
import cn.u3.mobile.slimming.data.database.AudioTable
import cn.u3.mobile.slimming.data.database.RecycleTable
import cn.u3.mobile.slimming.data.mode.BaseFile
import cn.u3.mobile.slimming.data.mode.ImageChild
import cn.u3.mobile.slimming.data.source.RecycleType
import cn.u3.mobile.slimming.ui.page.img.SlimmingPhotoPreviewActivity
import com.blankj.utilcode.util.StringUtils
import com.kingja.loadsir.core.LoadService

/** 是否选中了音频 */
fun isAudioSelect(source: MutableList<AudioTable>) = source.any { it.check }

/** 删除确认弹窗，type 为 RecycleType.type，确认后执行 onConfirm */
fun showDeleteDialog(activity: Activity, type: Int = RecycleType.Audio.type, onConfirm: () -> Unit) {
    // The title is the delete string followed by the slimming_recycle array entry at index type.
    // type must be a valid index into that array, and by default it is the audio entry.
    DialogShow.common(activity)
        .setTitle(StringUtils.getString(R.string.public_delete) + StringUtils.getStringArray(R.array.slimming_recycle)[type])
        .setRevealText(R.string.public_delete)
        .setContext(R.string.slimming_delete_content)
        .setOnRevealClickListener { onConfirm() }
        .show()
}

/** 列表数据为空时显示空页面，否则显示列表 */
fun <T> AppCompatActivity.observerStateSlimming(
    bindView: View,
    observerData: UnPeekLiveData<List<T>>,
    isPost: Boolean = false,
    emptyString: String = getString(R.string.public_layout_empty_text)
): LoadService<Any> = observerStateManage(bindView, observerData, isPost, emptyString)

/**
 * Non-extension form for callers without an activity receiver. It always uses isPost false and the
 * default empty text.
 */
fun <T> observerStateSlimming(
    activity: AppCompatActivity,
    bindView: View,
    observerData: UnPeekLiveData<List<T>>
): LoadService<Any> = activity.observerStateSlimming(bindView, observerData)

/** 排序方式文字：true 按时间，false 按大小 */
fun AppCompatTextView.sort(isTime: Boolean) {
    // Only the label changes here; the sorting itself is done by the caller.
    setText(if (isTime) R.string.slimming_sort_time else R.string.slimming_sort_size)
}

/**
 * 打开图片预览：列表以粘性事件 next_photo_preview 传递（复制一份，预览删除时不改动来源列表），
 * pos 为打开的位置，channel 为来源（7 为回收站，不能删除）
 */
fun startPreviewPager(activity: Activity, list: List<ImageChild>, pos: Int, channel: Int) {
    // ArrayList(list) is a shallow copy. Removing entries in the preview leaves the caller's list
    // as it was, but field changes on a shared ImageChild, such as check, show up in both lists.
    addEventLiveData("next_photo_preview", ArrayList(list))
    activity.startActivity(
        Intent(activity, SlimmingPhotoPreviewActivity::class.java)
            .putExtrasParams("pos" to pos, "channel" to channel)
    )
}

/**
 * Without the JvmName, this extension and the top-level function would both compile to a static
 * startPreviewPager(Activity, List, int, int) and clash on the JVM.
 */
@JvmName("startPreviewPagerFrom")
fun Activity.startPreviewPager(list: List<ImageChild>, pos: Int, channel: Int) =
    startPreviewPager(this, list, pos, channel)

/** 回收站中的图片转为预览用的图片（路径为回收站中的文件） */
fun RecycleTable.convert(check: Boolean) = ImageChild().also {
    // The preview reads the file at delRearName, while the name comes from delFrontName when it is
    // not null.
    it.filePath = delRearName
    it.fileName = (delFrontName ?: delRearName).path2Name()
    it.fileSize = fileSize
    // The recycle row's lastModified becomes createTime, so the preview shows the file's time and
    // not the time it was deleted.
    it.createTime = lastModified
    it.media = media
    it.check = check
}

/** 如 “12张，35.20MB”；列表未就绪时为空 */
fun photoSummary(list: List<BaseFile>?): String = list?.let {
    // Counts the items and sums fileSize. For example, 12 files totalling 36,909,875 bytes would
    // read "12张，35.20MB" if the formatter uses 1024-based units. A null list gives "", while an
    // empty list still formats a count of 0.
    StringUtils.getString(R.string.slimming_photo_summary, it.size, FileOpenUtils.byte2FitMemorySize(it.sumOf { f -> f.fileSize }, 2))
} ?: ""
