package cn.u3.mobile.commonsdk.app.ui.dialog.ringtone

import android.app.Dialog
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import cn.u3.mobile.commonsdk.R
import cn.u3.mobile.commonsdk.app.data.bean.RingtoneItem
import cn.u3.mobile.commonsdk.app.data.room.database.ComDatabase
import cn.u3.mobile.commonsdk.app.data.room.entity.AudioEntity
import cn.u3.mobile.commonsdk.app.ext.addEventLiveData
import cn.u3.mobile.commonsdk.app.utils.CommonUtils
import com.blankj.utilcode.util.ToastUtils
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 铃声操作弹窗：设为来电铃声、设为联系人铃声。
 * download：铃声未保存时先从 url 下载并存入"我的铃声"；local：条目来自"我的铃声"（url 为其数据库记录的键）。
 */
class RingDialogFragment(
    private val download: Boolean = true,
    private val local: Boolean = false
) : DialogFragment() {

    var ringtoneItem: RingtoneItem? = null
        private set

    fun show(manager: FragmentManager, item: RingtoneItem) {
        ringtoneItem = item
        show(manager, "RingDialogFragment")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(ringtoneItem?.name ?: "")
            .setItems(arrayOf(getString(R.string.public_ring_set), getString(R.string.public_ring_set_contact))) { _, which ->
                val item = ringtoneItem ?: return@setItems
                val activity = requireActivity()
                activity.lifecycleScope.launch {
                    val uri = withContext(Dispatchers.IO) {
                        runCatching { ringtoneFile(item)?.let { mediaUri(activity, it, item.name) } }.getOrNull()
                    }
                    when {
                        uri == null -> ToastUtils.showShort(R.string.public_ring_set_fail)
                        which == 0 -> setPhoneRingtone(activity, uri)
                        else -> activity.startActivity(
                            Intent(activity, RingtoneContactSetActivity::class.java)
                                .putExtra("uri", uri.toString()).putExtra("name", item.name)
                        )
                    }
                }
            }
            .create()

    /** 已保存的铃声文件；未保存且可下载时下载到铃声目录，开始时记入数据库（下载中），结束时记为下载完成或下载失败 */
    private fun ringtoneFile(item: RingtoneItem): File? {
        val url = item.url ?: return null
        val dao = ComDatabase.getInstance().audioDao()
        val saved = dao.findByAudioUrl(url)
        saved?.takeIf { it.status == 0 }?.audioPath?.let { File(it) }?.takeIf { it.exists() }
            ?.let { return it }
        if (local || !download) return null
        val file = File(CommonUtils.downloadRingtonePath, item.name + "." + url.substringAfterLast('.', "mp3"))
        file.parentFile?.mkdirs()
        if (saved == null) dao.insertAll(AudioEntity().apply { audioUrl = url })
        val entity = (saved ?: dao.findByAudioUrl(url)!!).apply {
            status = 4
            audioPath = file.absolutePath
            fileName = item.name
            audioArtistName = item.person
            audioDuration = item.duration
            lastTime = System.currentTimeMillis()
        }
        dao.update(entity)
        addEventLiveData("notify_my_ringtone", true)
        val done = runCatching { URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } } }
        entity.status = if (done.isSuccess) 0 else 3
        dao.update(entity)
        addEventLiveData("notify_my_ringtone", true)
        done.getOrThrow()
        return file
    }

    /** 文件在媒体库中的 Uri，没有时作为铃声加入媒体库 */
    private fun mediaUri(context: Context, file: File, title: String): Uri? {
        val table = MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)!!
        context.contentResolver.query(
            table, arrayOf(MediaStore.MediaColumns._ID), MediaStore.MediaColumns.DATA + "=?", arrayOf(file.absolutePath), null
        )?.use { if (it.moveToFirst()) return ContentUris.withAppendedId(table, it.getLong(0)) }
        return context.contentResolver.insert(table, ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, file.absolutePath)
            put(MediaStore.MediaColumns.TITLE, title)
            put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true)
        })
    }

    /** 设为来电铃声；没有修改系统设置的权限时先打开授权页 */
    private fun setPhoneRingtone(context: Context, uri: Uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(context)) {
            context.startActivity(
                Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.packageName))
            )
            return
        }
        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri)
        ToastUtils.showShort(R.string.public_ring_set_success)
    }
}
