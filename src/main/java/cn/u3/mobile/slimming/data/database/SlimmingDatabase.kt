/*
 * Room database holding RecycleTable and AudioTable, reached through one lazily built,
 * process-wide instance.
 */
package cn.u3.mobile.slimming.data.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils

/** 回收站数据库 */
@Database(
    entities = [RecycleTable::class, AudioTable::class],
    version = 1,
    exportSchema = false,
)
abstract class SlimmingDatabase : RoomDatabase() {
    abstract fun recycleDao(): RecycleDao

    companion object {
        @Volatile
        private var instance: SlimmingDatabase? = null

        fun getInstance(): SlimmingDatabase {
            // Double-checked locking. The volatile read skips the lock once the database exists,
            // and the second check inside synchronized stops two threads from each building one.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(Utils.getApp(), SlimmingDatabase::class.java, "i4_slimming.db")
                    .build().apply { instance = this }
            }
        }
    }
}
