/*
 * Room queries for the recycle bin: generic file records filtered by type, and audio records in
 * their own table.
 */
package cn.u3.mobile.slimming.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RecycleDao {

    /** 某一类的回收记录，最近删除的在前 */
    @Query("SELECT * FROM RecycleTable WHERE type = :type ORDER BY id DESC")
    fun getTable(type: Int): MutableList<RecycleTable>

    /**
     * Uses Room's default abort conflict strategy. New rows with id 0 get fresh ids.
     */
    @Insert
    fun insertTable(list: List<RecycleTable>)

    @Delete
    fun deleteTable(list: List<RecycleTable>)

    /**
     * Newest deletions come first, ordered by delDateTime.
     */
    @Query("SELECT * FROM AudioTable ORDER BY delDateTime DESC")
    fun getAudio(): MutableList<AudioTable>

    /** 同一原路径再次删除时覆盖旧记录 */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAudio(list: List<AudioTable>)

    @Delete
    fun deleteAudio(list: List<AudioTable>)
}
