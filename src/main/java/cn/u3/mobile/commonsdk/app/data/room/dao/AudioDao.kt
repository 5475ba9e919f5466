/*
 * Room queries for downloaded ringtones. The database is built without main-thread queries, so
 * these blocking calls must run off the main thread.
 */
package cn.u3.mobile.commonsdk.app.data.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import cn.u3.mobile.commonsdk.app.data.room.entity.AudioEntity

@Dao
interface AudioDao {
    @Query("SELECT * FROM AudioEntity ORDER BY lastTime DESC")
    fun getAll(): MutableList<AudioEntity>

    /**
     * If several rows share the URL, the query does not fix which one comes back. No match gives
     * null.
     */
    @Query("SELECT * FROM AudioEntity WHERE audioUrl = :audioUrl LIMIT 1")
    fun findByAudioUrl(audioUrl: String): AudioEntity?

    @Insert
    fun insertAll(vararg audioEntity: AudioEntity)

    @Update
    fun update(audioEntity: AudioEntity)

    @Delete
    fun delete(audioEntity: AudioEntity)
}
