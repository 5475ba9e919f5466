/*
 * Room queries for downloaded wallpapers, newest lastTime first. The builder does not allow
 * main-thread queries, so call these from a background thread.
 */
package cn.u3.mobile.commonsdk.app.data.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import cn.u3.mobile.commonsdk.app.data.room.entity.PhotoEntity

@Dao
interface PhotoDao {
    @Query("SELECT * FROM PhotoEntity ORDER BY lastTime DESC")
    fun getAll(): MutableList<PhotoEntity>

    @Query("SELECT * FROM PhotoEntity WHERE photoUrl = :photoUrl LIMIT 1")
    fun findByPhotoUrl(photoUrl: String): PhotoEntity?

    @Insert
    fun insertAll(vararg photoEntity: PhotoEntity)

    /**
     * Update and delete match rows by the id primary key, so the entity must come from the table
     * or carry its stored id.
     */
    @Update
    fun update(photoEntity: PhotoEntity)

    @Delete
    fun delete(photoEntity: PhotoEntity)
}
