/*
 * Moves user-selected files into a recycle folder for their type and records them in Room, and
 * later restores or permanently removes those recycled files. The per-category entry points on
 * BaseViewModel collect the checked items into a BaseFile list and pass it to deleteFile. After
 * the user confirms, deleteFile runs in a launchShow background block: it copies each file into
 * RecycleManage.type2Path, deletes the original, and writes RecycleTable rows in batches of 200.
 * Audio takes a parallel path through delAudio and AudioTable, deleteComplete restores or
 * finalizes rows from either table, and RecycleManage owns the folder layout and DAO access.
 */
package cn.u3.mobile.slimming.data.source

import android.app.Activity
import cn.u3.mobile.commonsdk.app.ext.path2Name
import cn.u3.mobile.commonsdk.app.utils.CommonUtils
import cn.u3.mobile.commonsdk.app.utils.Logger
import cn.u3.mobile.commonsdk.app.utils.cache.hawk.HawkKey
import cn.u3.mobile.commonsdk.app.utils.mediadata.FileMediaUtils
import cn.u3.mobile.slimming.R
import cn.u3.mobile.slimming.data.database.AudioTable
import cn.u3.mobile.slimming.data.database.RecycleTable
import cn.u3.mobile.slimming.data.database.SlimmingDatabase
import cn.u3.mobile.slimming.data.mode.BaseFile
import cn.u3.mobile.slimming.data.mode.DocEntity
import cn.u3.mobile.slimming.data.mode.ImageChild
import cn.u3.mobile.slimming.data.mode.ImageFather
import cn.u3.mobile.slimming.data.mode.SimilarEntity
import cn.u3.mobile.slimming.data.mode.VideoFather
import cn.u3.mobile.slimming.utils.ImageClearUtils
import cn.u3.mobile.slimming.utils.isAudioSelect
import cn.u3.mobile.slimming.utils.showDeleteDialog
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.orhanobut.hawk.Hawk
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.launchShow
import java.io.File

/**
 * 删除音频
 */
fun BaseViewModel.delAudio(
    activity: Activity,
    source: MutableList<AudioTable>,
    result: () -> Unit
) {
    if (!isAudioSelect(source)) {
        ToastUtils.showShort(R.string.slimming_delete_select_null)
        return
    }
    // Copying and database work start only after the user confirms in the delete dialog;
    // launchShow shows the deleting message while the block runs, and its success callback shows a
    // toast and then calls result.
    showDeleteDialog(activity) {

        launchShow(async = {
            val insertData = mutableListOf<AudioTable>()
            var index = 0
            source.forEach {
                if (it.check) {

                    // The recycle copy is named from the last segment of the original path and
                    // placed in the audio recycle folder.
                    val newFile = RecycleManage.audioPath + it.path.path2Name()

                    Logger.d("delAudio移动结果=> " + FileUtils.copy(it.path, newFile))

                    deleteFileNotify(it.path)

                    // The row keeps the original path and the recycle copy path plus the deletion
                    // time; deleteComplete later copies delRearName back to path when restoring.
                    it.delRearName = newFile
                    it.delDateTime = System.currentTimeMillis()
                    insertData.add(it)

                    if (index >= 200) {
                        RecycleManage.insertAudio(insertData)
                        index = 0
                        insertData.clear()
                    }
                }
            }
            RecycleManage.insertAudio(insertData)
        }, success = {
            ToastUtils.showShort(R.string.slimming_delete_success)
            result()
        }, error = {
            Logger.d("delAudio出错=> " + it)
        }, isShow = true, loadingMessage = StringUtils.getString(R.string.public_deleting))
    }
}

/**
 * 删除图片
 */
fun BaseViewModel.deletePhotoEntity(
    activity: Activity,
    source: MutableList<ImageChild>,
    result: () -> Unit
) {
    // Only checked items are collected, and the list is typed as BaseFile so every category can
    // share deleteFile.
    val list = mutableListOf<BaseFile>()

    source.forEach {
        if (it.check) list.add(it)
    }

    if (list.size == 0) {
        ToastUtils.showShort(R.string.slimming_img_select_null)
        return
    }

    // The Photo type picks the recycle subfolder in type2Path and also makes the success callback
    // update the last slimming date.
    deleteFile(activity, RecycleType.Photo.type, list, result)
}

/**
 * 删除图片
 */
fun BaseViewModel.deletePhoto(
    activity: Activity,
    source: MutableList<ImageFather>,
    result: () -> Unit
) {
    val list = mutableListOf<BaseFile>()

    source.forEach {
        // The safe call skips groups whose child list is null, and only checked children across
        // all groups are gathered.
        it.imageChild?.forEach { image ->
            if (image.check) list.add(image)
        }
    }

    if (list.size == 0) {
        ToastUtils.showShort(R.string.slimming_img_select_null)
        return
    }

    deleteFile(activity, RecycleType.Photo.type, list, result)
}


/**
 * 删除相似图片
 */
fun BaseViewModel.deleteSimilarPhoto(
    activity: Activity,
    source: MutableList<SimilarEntity>,
    result: () -> Unit
) {
    val list = mutableListOf<BaseFile>()

    source.forEach {
        // albumChild is read without a null check, unlike the photo and video groups.
        it.albumChild.forEach { image ->
            if (image.check) list.add(image)
        }
    }

    if (list.size == 0) {
        ToastUtils.showShort(R.string.slimming_img_select_null)
        return
    }

    deleteFile(activity, RecycleType.Photo.type, list, result)
}

/**
 * 删除视频
 */
fun BaseViewModel.deleteVideo(
    activity: Activity,
    source: MutableList<VideoFather>,
    result: () -> Unit
) {
    val list = mutableListOf<BaseFile>()

    source.forEach {
        // Same gathering as deletePhoto: groups with a null child list are skipped and only
        // checked videos are kept.
        it.videoChild?.forEach { video ->
            if (video.check) list.add(video)
        }
    }

    if (list.size == 0) {
        ToastUtils.showShort(R.string.slimming_video_select_null)
        return
    }

    deleteFile(activity, RecycleType.Video.type, list, result)
}

/**
 * 删除文档
 */
fun BaseViewModel.deleteDocument(
    activity: Activity,
    source: MutableList<DocEntity>,
    result: () -> Unit
) {

    val list = mutableListOf<BaseFile>()

    source.forEach {
        if (it.check) list.add(it)
    }

    if (list.size == 0) {
        ToastUtils.showShort(R.string.slimming_doc_select_null)
        return
    }

    // Documents are recycled under the File type, so they share the File recycle folder and the
    // RecycleTable rows for that type.
    deleteFile(activity, RecycleType.File.type, list, result)
}

/**
 * 删除文件
 */
fun BaseViewModel.deleteFile(
    activity: Activity,
    type: Int,
    source: MutableList<BaseFile>,
    result: () -> Unit
) {
    showDeleteDialog(activity, type) {

        launchShow(async = {
            val insertData = mutableListOf<RecycleTable>()
            var index = 0
            source.forEach {

                // Copies into the recycle folder for this type before deleting the original, so a
                // copy exists before the source is removed. A file that fails to copy is left as it is.
                val newFile = RecycleManage.type2Path(type) + it.filePath.path2Name()

                val copied = FileUtils.copy(it.filePath, newFile)
                Logger.d("delAudio移动结果=> $copied")
                if (!copied) return@forEach

                deleteFileNotify(it.filePath)

                /**
                 * 放入回收站
                 */
                insertData.add(it.toRecycleTable(type))
                // Only files that copied successfully count toward the batch. For example, 450
                // copied files are written as 200, then 200, then the last 50 after the loop.
                index ++

                if (index >= 200) {
                    RecycleManage.insertTable(insertData)
                    // The counter and list reset together after each write, so the final insert
                    // after the loop writes only the rows that have not yet been stored.
                    index = 0
                    insertData.clear()
                }
            }
            RecycleManage.insertTable(insertData)
        }, success = {
            if (type == RecycleType.Photo.type) Hawk.put(HawkKey.KEY_LAST_SLIMMING_DATE, System.currentTimeMillis())
            ToastUtils.showShort(R.string.slimming_delete_success)
            result()
        }, error = {
            Logger.d("delAudio出错=> " + it)
        }, isShow = true, loadingMessage = StringUtils.getString(R.string.public_deleting))
    }
}

/**
 * 删除图片
 */
fun BaseViewModel.deletePhotoSingle(
    source: MutableList<ImageChild>,
    type: Int = RecycleType.Photo.type,
    result: () -> Unit
) {
    // Runs the same copy, delete and batched insert as deleteFile, but shows no confirmation
    // dialog and passes neither isShow nor a loading message, so launchShow uses its own defaults;
    // type defaults to Photo.
    launchShow(async = {
        val insertData = mutableListOf<RecycleTable>()
        var index = 0

        source.forEach {
            val newFile = RecycleManage.type2Path(type) + it.filePath.path2Name()

            val copied = FileUtils.copy(it.filePath, newFile)
            Logger.d("delAudio移动结果=> $copied")
            // A failed copy skips the file, so the original stays in place and no row is added.
            if (!copied) return@forEach

            deleteFileNotify(it.filePath)

            /**
             * 放入回收站
             */
            insertData.add(it.toRecycleTable(type))
            index += 1

            if (index >= 200) {
                RecycleManage.insertTable(insertData)
                index = 0
                insertData.clear()
            }
        }
        RecycleManage.insertTable(insertData)
    }, success = {
        if (type == RecycleType.Photo.type) Hawk.put(HawkKey.KEY_LAST_SLIMMING_DATE, System.currentTimeMillis())
        ToastUtils.showShort(R.string.slimming_delete_success)
        result()
    }, error = {
        Logger.d("delAudio出错=> " + it)
    })
}

/**
 * 彻底删除或还原回收站中的文件
 */
fun BaseViewModel.deleteComplete(data: MutableList<*>, isRestore: Boolean = false, result: () -> Unit) {
    // An empty selection stops here. Otherwise the runtime type of the first element picks the
    // branch and the whole list is cast to that type, so one call must hold only RecycleTable
    // items or only AudioTable items.
    if (data.size == 0) {
        ToastUtils.showShort(R.string.slimming_rubbish_select)
        return
    }
    // The same isRestore flag picks the loading text here and the success toast later.
    val loadingInfo = StringUtils.getString(if (isRestore) R.string.public_Recovering else R.string.public_deleting)
    launchShow(async = {
        var index = 0
        when (data[0]) {
            is RecycleTable -> {
                val deleteData = mutableListOf<RecycleTable>()
                (data as MutableList<RecycleTable>).forEach {
                    // On restore, the file is copied back and its last-modified time is reset
                    // before the media notify, so the file keeps its old time. In both modes the
                    // recycle copy is deleted and the row is removed, unless the copy back failed.
                    if (isRestore) {
                        val copied = FileUtils.copy(it.delRearName, it.delFrontName)
                        Logger.d("delFile移动结果=> $copied")
                        if (!copied) return@forEach
                        ImageClearUtils.setLastModified(it.delFrontName, it.lastModified)
                        it.delFrontName?.let {
                            FileMediaUtils.sendNotifyFile(it)
                        }
                    }
                    // The recycle copy is removed in both modes; in delete mode this is the
                    // permanent removal, because the original was already deleted when the file
                    // was recycled.
                    deleteFileNotify(it.delRearName)
                    index ++
                    deleteData.add(it)

                    // Rows are removed in batches of 200, counting only entries that reached this
                    // point; a failed restore copy leaves its row in the table.
                    if (index >= 200) {
                        RecycleManage.deleteTable(deleteData)
                        index = 0
                        deleteData.clear()
                    }
                }
                RecycleManage.deleteTable(deleteData)
            }
            is AudioTable -> {
                val deleteData = mutableListOf<AudioTable>()
                (data as MutableList<AudioTable>).forEach {
                    if (isRestore) {
                        // Audio restore copies back to path, the field delAudio deleted the
                        // original from, and, unlike the RecycleTable branch, it does not reset
                        // the last-modified time.
                        val copied = FileUtils.copy(it.delRearName, it.path)
                        Logger.d("delAudio移动结果=> $copied")
                        if (!copied) return@forEach

                        FileMediaUtils.sendNotifyFile(it.path)
                    }
                    deleteFileNotify(it.delRearName)
                    index ++
                    deleteData.add(it)

                    if (index >= 200) {
                        RecycleManage.deleteAudio(deleteData)
                        index = 0
                        deleteData.clear()
                    }
                }
                // Flushes the rows left after the last full batch of 200.
                RecycleManage.deleteAudio(deleteData)
            }
        }
    }, success = {
        ToastUtils.showShort(if (isRestore) R.string.slimming_restore_success else R.string.slimming_delete_success)
        result()
    }, error = {
        Logger.d("delAudio出错=> " + it)
    }, isShow = true, loadingMessage = loadingInfo)
}

/**
 * Builds the recycle row positionally from the type, size, original path, the recycle path formed
 * by type2Path plus fileName, the creation time and media.
 */
fun BaseFile.toRecycleTable(type: Int) = RecycleTable(
    type, fileSize, filePath, RecycleManage.type2Path(type) + fileName,
    createTime, media
)

/**
 * Deletes the file when a path is given and logs the result, then sends the media notify through
 * FileMediaUtils whether or not path is null.
 */
fun deleteFileNotify(path: String?) {
    path?.let {
        Logger.d("delFile删除结果=> " + FileUtils.delete(it))
    }
    FileMediaUtils.sendNotifyFile(path ?: "")
}

/**
 * 回收站：每类文件一个目录（在 QuerySource 跳过的 Recycle 目录下），记录保存在 Room
 */
object RecycleManage {

    /**
     * Every recycle subfolder sits under this root. type2Path adds a type name and a separator, so
     * its result ends in a separator and a file name can be appended directly.
     */
    private val root = CommonUtils.appDir + "Recycle" + File.separator

    /** 音频回收目录 */
    val audioPath: String
        get() = type2Path(RecycleType.Audio.type)

    /** 某类文件的回收目录，如 .../Recycle/Photo/ */
    fun type2Path(type: Int): String = root + RecycleType.of(type).name + File.separator

    /**
     * Because this is a getter, each DAO call looks up the database instance again instead of
     * keeping a DAO reference in this object.
     */
    private val dao get() = SlimmingDatabase.getInstance().recycleDao()

    fun insertTable(list: List<RecycleTable>) = dao.insertTable(list)

    fun deleteTable(list: List<RecycleTable>) = dao.deleteTable(list)

    /**
     * Reads the recycled rows for one type by its int code; audio lives in a separate table that
     * getAudio reads.
     */
    fun getTable(type: RecycleType): MutableList<RecycleTable> = dao.getTable(type.type)

    /**
     * Audio rows go to their own table through the same DAO, apart from the RecycleTable rows for
     * the other types.
     */
    fun insertAudio(list: List<AudioTable>) = dao.insertAudio(list)

    fun deleteAudio(list: List<AudioTable>) = dao.deleteAudio(list)

    fun getAudio(): MutableList<AudioTable> = dao.getAudio()
}
