/*
 * Holds one process-wide Room database for the search history table, built lazily on the first
 * getInstance call with the application context from Utils.getApp. Callers reach the table through
 * getInstance().searchHistoryDao(). The schema is version 1, and no migrations are added.
 */
package cn.u3.mobile.home.data.room.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import cn.u3.mobile.home.data.room.dao.SearchHistoryDao
import cn.u3.mobile.home.data.room.entity.SearchHistoryEntity
import com.blankj.utilcode.util.Utils

@Database(
    entities = [SearchHistoryEntity::class],
    version = 1,
    exportSchema = false,
)
abstract class HomeDatabase : RoomDatabase() {
    abstract fun searchHistoryDao(): SearchHistoryDao

    companion object {
        @Volatile
        private var instance: HomeDatabase? = null


        fun getInstance(): HomeDatabase {
            // The volatile read skips the lock once the database is built, and the second null
            // check inside synchronized stops two threads from each building a database.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase().apply {
                    instance = this
                }
            }
        }

        private fun buildDatabase(): HomeDatabase =
            Room.databaseBuilder(Utils.getApp(), HomeDatabase::class.java, "i4_home.db")
                .addCallback(object : Callback() {
                    // Empty hook: no rows are seeded when the database file is first created.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                    }
                })
                .build()
    }
}
