/*
 * Room row for one recycle-bin file, with an auto-assigned key.
 */
package cn.u3.mobile.slimming.data.database

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * 回收站中的文件：type 为 RecycleType.type，delFrontName 为原路径，delRearName 为回收站中的路径
 */
@Entity(tableName = "RecycleTable")
class RecycleTable(
    var type: Int,
    var fileSize: Long,
    var delFrontName: String?,
    var delRearName: String,
    var lastModified: Long,
    var media: Int
) {
    /**
     * Left at 0 on insert so Room assigns the next id. That is why getTable's id DESC order lists
     * the newest rows first.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    @Ignore
    var check: Boolean = false
}
