/*
 * Room row for an audio file, keyed by path alone. The id field plays no part in the row's
 * identity.
 */
package cn.u3.mobile.slimming.data.database

import androidx.room.Entity
import androidx.room.Ignore

/**
 * 音频：扫描结果，删除后作为回收站记录保存（path 为原路径，delRearName 为回收站中的路径）
 */
@Entity(tableName = "AudioTable", primaryKeys = ["path"])
class AudioTable {
    var id: Int = 0
    var albumId: Int = 0
    var path: String = ""
    var name: String = ""
    var album: String = ""
    var artist: String = ""
    var displayName: String = ""
    var year: String? = null
    var duration: Int = 0
    var firstLetter: String = ""
    var size: Long = 0
    var delRearName: String? = null
    var delDateTime: Long = 0

    /**
     * Selection state for lists only; Room does not store it.
     */
    @Ignore
    var check: Boolean = false
}
