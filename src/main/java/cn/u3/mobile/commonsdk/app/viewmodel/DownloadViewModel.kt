/*
 * Holds download-related screen state: the version text and any update info as LiveData, plus the
 * local photo and ringtone tables. The two seeding methods list the files already in the wallpaper
 * and ringtone folders and insert one row per file with status 0. Audio rows are first filled with
 * duration, artist and size from MediaStore through getAudioMessage. checkTaskStatus copies the
 * state of each task from DownloadUtils onto the row whose url equals the task key.
 * getAppVersionName shows the local version first and swaps in the server's newer version when one
 * is reported.
 */
package cn.u3.mobile.commonsdk.app.viewmodel

import android.provider.MediaStore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.u3.mobile.commonsdk.R
import cn.u3.mobile.commonsdk.app.data.bean.UpdateData
import cn.u3.mobile.commonsdk.app.data.room.database.ComDatabase
import cn.u3.mobile.commonsdk.app.data.room.entity.AudioEntity
import cn.u3.mobile.commonsdk.app.data.room.entity.PhotoEntity
import cn.u3.mobile.commonsdk.app.ext.isAudio
import cn.u3.mobile.commonsdk.app.ext.isImage
import cn.u3.mobile.commonsdk.app.http.commonApiService
import cn.u3.mobile.commonsdk.app.utils.CommonUtils
import cn.u3.mobile.commonsdk.app.utils.Logger
import cn.u3.mobile.commonsdk.app.utils.cache.hawk.HawkCommon
import cn.u3.mobile.commonsdk.app.utils.download.DownloadUtils

import com.arialyy.aria.core.inf.IEntity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.orhanobut.hawk.Hawk

import java.math.BigDecimal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.UnPeekLiveData
import me.hgj.jetpackmvvm.ext.launch
import me.hgj.jetpackmvvm.ext.requestNoCheck

class DownloadViewModel : BaseViewModel() {

    val appVersionName = UnPeekLiveData<String>()
    val isNeedUpdata = MutableLiveData<UpdateData>()

    private fun getMyAppVersionName() {
        // Example: version 1.2.0 with the Hawk develop flag set gives "V1.2.0测试版". When the flag
        // is missing it defaults to false and the text is "V1.2.0".
        appVersionName.value = "V".plus(AppUtils.getAppVersionName()) + if (Hawk.get(HawkCommon.isDevelopBuild,false)) "测试版" else ""
    }

    /**
     * 把本地的图片插入到数据库
     */
    fun firstInsertALocalPicture() {
        launch({
            val files = FileUtils.listFilesInDir(CommonUtils.downloadWallpaperPath)
            // A missing folder makes the listing null, so nothing is inserted. Null entries in the
            // listing are skipped.
            files?.forEachIndexed { index, file ->
                file?.let {
                    val photoEntity = PhotoEntity()
                    photoEntity.run {
                        status = 0 //0为下载完成，1为等待下载，2为正在下载暂停，3为下载失败，4为正在下载
                        // The file's position in the listing becomes photoUrl, so a folder of
                        // three files gives rows with urls "0", "1" and "2" in listing order.
                        photoUrl = index.toString()
                        photoPath = it.absolutePath
                        fileName = FileUtils.getFileNameNoExtension(it)
                        lastTime = TimeUtils.getNowMills()
                    }
                    ComDatabase.getInstance().photoDao().insertAll(photoEntity)
                }
            }
        })
    }

    /**
     * 把本地的铃声插入到数据库
     */
    fun firstInsertALocalAudio() {
        launch({
            val files = FileUtils.listFilesInDir(CommonUtils.downloadRingtonePath)
            files?.forEachIndexed { index, file ->
                file?.let {
                    val audioEntity = AudioEntity()
                    audioEntity.run {
                        status = 0  //0为下载完成，1为等待下载，2为正在下载暂停，3为下载失败，4为正在下载
                        audioUrl = index.toString()
                        audioPath = it.absolutePath
                        fileName = FileUtils.getFileNameNoExtension(it)
                        //获取音频详情信息
                        getAudioMessage(it.absolutePath, this)
                        lastTime = TimeUtils.getNowMills()
                    }
                    ComDatabase.getInstance().audioDao().insertAll(audioEntity)
                }
            }
        }, error = {
            LogUtils.e("错误信息", "it==${it}")
        })
    }


    /**
     * 获取音频详情信息
     */
    fun getAudioMessage(audioPath: String, audioEntity: AudioEntity) {
        // The file's absolute path is bound to the DATA column, and only the first matching row is
        // read. If no row matches, the three fields keep whatever they held before.
        val selectionArgs = arrayOfNulls<String>(1)
        selectionArgs[0] = audioPath
        val cursor = Utils.getApp().contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            null,
            MediaStore.Audio.Media.DATA + " =? ",
            selectionArgs,
            null
        )
        LogUtils.e("音乐信息","cursor==${cursor}")
        if (cursor != null && cursor.moveToNext()) {
            //音频时长
            val duration = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)
            // The isNull checks keep a missing column as null instead of reading it as text.
            val durationValue = if (cursor.isNull(duration)) null else cursor.getString(duration)
            // Milliseconds rounded up to whole seconds: 61001 ms gives 62, and 1 ms gives 1. No
            // duration leaves it null.
            audioEntity.audioDuration =
                durationValue?.let { BigDecimal(it).divide(BigDecimal(1000), 0, BigDecimal.ROUND_UP).toInt() }
            //歌手名称
            val artist = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST)
            val artistValue = if (cursor.isNull(artist)) null else cursor.getString(artist)
            audioEntity.audioArtistName =
                if (artistValue.isNullOrEmpty() || artistValue == "<unknown>" || artistValue == "unknown") {
                    StringUtils.getString(R.string.public_ring_unknown_singer)
                } else {
                    artistValue
                }

            //文件大小
            val size = cursor.getColumnIndex(MediaStore.Audio.Media.SIZE)
            val sizeValue = if (cursor.isNull(size)) null else cursor.getString(size)
            // A missing size stays null. A value that is not numeric makes toLong throw.
            audioEntity.audioSize = sizeValue?.toLong()

            LogUtils.e(
                "音乐信息",
                "artist==${artistValue}",
                "duration==${durationValue}",
                "size==${sizeValue}"
            )
        }
        // Runs whether or not a row was found, so the cursor is closed in both cases.
        cursor?.close()
    }

    /**
     * 检查所以下载任务的状态
     */
    fun checkTaskStatus() = viewModelScope.launch(Dispatchers.IO) {
        val tasks = DownloadUtils.getInstance().allNotCompleteTask
        tasks?.forEach {
            if (it.key.isImage()) {
                val localPhoto = ComDatabase.getInstance().photoDao().findByPhotoUrl(it.key)
                localPhoto?.let { photoEntity ->
                    val status = if (it.state == IEntity.STATE_FAIL) {
                        3//下载失败
                    } else {
                        if (it.isComplete) {
                            0//下载完成
                        } else {
                            4//正在下载
                        }
                    }
                    photoEntity.status = status
                    ComDatabase.getInstance().photoDao().update(photoEntity)
                }
            }

            if (it.key.isAudio()) {
                val localAudio = ComDatabase.getInstance().audioDao().findByAudioUrl(it.key)
                localAudio?.let { audioEntity ->
                    val status = if (it.state == IEntity.STATE_FAIL) {
                        3//下载失败
                    } else {
                        if (it.isComplete) {
                            0//下载完成
                        } else {
                            4//正在下载
                        }
                    }
                    audioEntity.status = status
                    ComDatabase.getInstance().audioDao().update(audioEntity)
                }
            }

        }
    }


    /**
     * 向后台检查新版本：有新版本时显示新版本号并发出 isNeedUpdata，否则显示本机版本；
     * 用户点击检查且没有新版本时提示已是最新版本
     */
    fun getAppVersionName(isClick: Boolean) {
        // The local version is shown first, so the text is still set when the request fails.
        getMyAppVersionName()
        requestNoCheck({ commonApiService.checkAppVersion() }, {
            val data = it.data
            // A newer version is shown only when the call succeeded, data is present and
            // isNeedUpdata is true. For versionName "2.0" the text is the found-version string
            // followed by "V2.0". Failures are only logged, and the local version text remains.
            if (it.isSucces() && data != null && data.isNeedUpdata) {
                appVersionName.value = StringUtils.getString(R.string.public_new_version_found) + "V" + data.versionName
                isNeedUpdata.value = data
            } else if (isClick) {
                ToastUtils.showShort(R.string.public_latest_version)
            }
        }, { Logger.d("check version error >> $it") })
    }

}
