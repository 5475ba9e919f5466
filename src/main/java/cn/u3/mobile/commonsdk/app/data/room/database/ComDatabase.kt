/*
 * Single Room database that holds the wallpaper and ringtone download tables, opened lazily from
 * the application context.
 */
package cn.u3.mobile.commonsdk.app.data.room.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import cn.u3.mobile.commonsdk.app.data.room.dao.AudioDao
import cn.u3.mobile.commonsdk.app.data.room.dao.PhotoDao
import cn.u3.mobile.commonsdk.app.data.room.entity.AudioEntity
import cn.u3.mobile.commonsdk.app.data.room.entity.PhotoEntity
import com.blankj.utilcode.util.Utils

/**
 * 本地下载的壁纸与铃声
 */
@Database(
    entities = [PhotoEntity::class, AudioEntity::class],
    version = 1,
    exportSchema = false,
)
/**
 * The database is at version 1 with no migrations. Changing either entity needs a version bump and
 * a migration, or Room will not open the existing file.
 */
abstract class ComDatabase : RoomDatabase() {
    abstract fun photoDao(): PhotoDao
    abstract fun audioDao(): AudioDao

    companion object {
        @Volatile
        private var instance: ComDatabase? = null

        /**
         * Double-checked locking. The volatile read skips the lock once the database is built, and
         * the second check inside synchronized stops two threads from each building one. Utils
         * must be initialized first.
         */
        fun getInstance(): ComDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(Utils.getApp(), ComDatabase::class.java, "i4_common.db")
                .build().also { instance = it }
        }
    }
}
