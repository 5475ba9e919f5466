/*
 * Room query, insert, update and delete methods for the search history table, whose rows are keyed
 * by name and read back newest first by lastTime.
 */
package cn.u3.mobile.home.data.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import cn.u3.mobile.home.data.room.entity.SearchHistoryEntity

@Dao
interface SearchHistoryDao {

    /**
     * Returns at most size rows, newest lastTime first; rows whose lastTime is null sort last
     * under SQLite's descending order.
     */
    @Query("SELECT * FROM SearchHistoryEntity ORDER BY lastTime DESC LIMIT :size")
    fun getAllByTimeSize(size: Int): MutableList<SearchHistoryEntity>

    @Query("SELECT * FROM SearchHistoryEntity ORDER BY lastTime DESC ")
    fun getAllByTime(): MutableList<SearchHistoryEntity>

    /**
     * The exact name, letter case included.
     */
    @Query("SELECT * FROM SearchHistoryEntity WHERE name = :name LIMIT 1")
    fun findByName(name: String): SearchHistoryEntity?

    @Query("DELETE FROM SearchHistoryEntity")
    fun deleteAll()

    /**
     * Uses Room's default ABORT conflict strategy, so inserting a name already stored throws;
     * existing names go through update instead.
     */
    @Insert
    fun insertAll(vararg searchHistoryEntity: SearchHistoryEntity)

    /**
     * Finds the row by its primary key name, so renaming the object before this call targets a
     * different row.
     */
    @Update
    fun update(searchHistoryEntity: SearchHistoryEntity)

    @Delete
    fun delete(searchHistoryEntity: SearchHistoryEntity)
}
