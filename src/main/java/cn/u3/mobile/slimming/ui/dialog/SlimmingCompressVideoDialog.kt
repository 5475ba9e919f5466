/*
 * Bottom popup that summarizes a set of chosen videos and asks the user to pick one compression
 * option. onCreate shows the first video's thumbnail, the video count and the total size. It then
 * builds one CompressSize row per option title, each holding estimated minutes and output bytes
 * computed from the files' on-disk lengths. The list adapter's tap callback and the button handler
 * share the compressData list. A tap leaves exactly one row checked, and the button passes that
 * row's index to result and dismisses the popup.
 */
package cn.u3.mobile.slimming.ui.dialog

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.u3.mobile.commonsdk.app.ui.binding.GlideBindingAdapter
import cn.u3.mobile.commonsdk.app.utils.file.FileOpenUtils
import cn.u3.mobile.slimming.R
import cn.u3.mobile.slimming.data.mode.CompressSize
import cn.u3.mobile.slimming.data.mode.VideoEntity
import cn.u3.mobile.slimming.ui.adapter.video.SliCompressVideoDialogAdapter
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.core.BottomPopupView
import java.io.File

/**
 * Description: (压缩视频选择弹窗)
 */
class SlimmingCompressVideoDialog(
    context: Context,
    val data: List<VideoEntity>,
    val result: (index: Int) -> Unit = {}
) : BottomPopupView(context) {

    // These are the same row objects handed to the adapter, so changes made by the tap callback
    // are what the button handler reads.
    private val compressData = mutableListOf<CompressSize>()

    override fun getImplLayoutId(): Int {
        return R.layout.slimming_dialog_compress_video
    }

    override fun onCreate() {
        super.onCreate()
        // data[0] throws if the list is empty, so callers must pass at least one video.
        GlideBindingAdapter.localImageCirclePath(
            findViewById<AppCompatImageView>(R.id.sli_compress_video_ad_ic),
            data[0].filePath
        )
        findViewById<AppCompatTextView>(R.id.sli_compress_video_ad_name_tv).text =
            StringUtils.getString(R.string.slimming_compress_video_check1) + data.size + StringUtils.getString(
                R.string.slimming_compress_video_check2
            )
        // The total shown comes from each entity's fileSize, while the per-option estimates use
        // File.length of the path instead.
        findViewById<AppCompatTextView>(R.id.sli_compress_video_dialog_size_tv).text =
            StringUtils.getString(R.string.slimming_compress_video_common) + FileOpenUtils.byte2FitMemorySize(
                getAllSize(), 2
            )
        val array = StringUtils.getStringArray(R.array.slimming_compress_video_dialog_title)
        array.forEachIndexed { index, str ->
            var minutes = getTimeAll(index)
            // The estimate is floored to whole megabytes, so a total under 1 MB gives 0, and it is
            // shown as 1 minute.
            if (minutes == 0) {
                minutes = 1
            }
            var space = getSpaceAll(index)
            compressData.add(
                CompressSize(
                    str, minutes, space, check = index == 0
                )
            )
        }
        findViewById<RecyclerView>(R.id.slimming_compress_dialog_list).layoutManager =
            LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.slimming_compress_dialog_list).adapter =
            SliCompressVideoDialogAdapter(transferPos = { _, position ->
                compressData.forEach {
                    it.check = false
                }
                compressData[position].check = true
            }).apply {
                setNewInstance(compressData)
            }
        findViewById<AppCompatTextView>(R.id.slimming_compress_dialog_cancel).setOnClickListener {
            // With one row checked, result is called once with its index.
            for (index in compressData.indices) {
                if (compressData[index].check) {
                    result(index)
                    dismiss()
                }
            }
        }
    }

    private fun getTimeAll(index: Int): Int {
        var all = 0
        // Rounding happens per file: three files of 900,000 bytes each give 0 minutes in total,
        // not 2.
        for (i in data){
            all += getTime(i.filePath, index)
        }
        return all
    }

    // Minutes equal the whole number of decimal megabytes in the file. A missing file has length
    // 0, so it gives 0. For 25,000,000 bytes, option 0 gives 25, option 1 gives 25 + 5 = 30 and
    // option 2 gives 25 + 2 = 27.
    private fun getTime(filePath: String, index: Int): Int {
        val length = File(filePath).length()
        var minute = (length / getMb()).toInt()
        when (index) {
            1 -> {
                minute += minute / 5
            }
            2 -> {
                minute += minute / 10
            }
        }
        return minute
    }

    private fun getSpaceAll(index: Int): Long {
        var all = 0L
        for (i in data){
            all += getSpace(i.filePath, index)
        }
        return all
    }

    // Estimated output bytes per option. For 10,000,000 bytes, option 0 gives 5,000,000, option 1
    // gives 6,666,666 and option 2 gives 5,000,000 − 10 × 50,000 = 4,500,000. Any other index
    // falls back to half the length.
    private fun getSpace(filePath: String, index: Int): Long {
        val length = File(filePath).length()
        var size = 0L
        when (index) {
            0 -> {
                size = length / 2
            }
            1 -> {
                size = length * 2 / 3
            }
            2 -> {
                size = length / 2 - (length / getMb()) * 50000
            }
            else -> {
                size = length / 2
            }
        }
        return size
    }

    // Sums the entities' fileSize values for the header text.
    private fun getAllSize(): Long {
        var all = 0L
        for (i in data){
            all += i.fileSize
        }
        return all
    }

    // Uses the decimal megabyte of 1,000,000 bytes, shared by the minute and size estimates.
    private fun getMb(): Long {
        return 1000 * 1000L
    }

}
