/*
 * Room database file "Mul.db" holding six entity tables and handing out the DAOs that read and
 * write them. buildDatabase opens it with the schema-upgrade steps from version 1 to 4 registered
 * in a chain. Room applies them in order when an older file is opened: for example, a version-2
 * file runs MIGRATION_2_3 and then MIGRATION_3_4. Every DAO obtained from the built instance
 * shares its one SQLite connection pool.
 */
package com.melralin.local

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.melralin.local.dao.DownloadDao
import com.melralin.local.dao.PremiumGachaDao
import com.melralin.local.dao.TitleHistoryDao
import com.melralin.local.dao.VideoTitleDao
import com.melralin.local.dao.VideoTitleStatusDao
import com.melralin.local.entities.ArticleHistoryDBO
import com.melralin.local.entities.DownloadDBO
import com.melralin.local.entities.PremiumGachaDBO
import com.melralin.local.entities.TitleHistoryDBO
import com.melralin.local.entities.VideoTitleDBO
import com.melralin.local.entities.VideoTitleStatusDBO

/**
 * Version must equal the target of the last migration. Adding an entity or changing a column needs
 * a version bump and a matching Migration added to buildDatabase.
 */
@Database(
    entities = [ArticleHistoryDBO::class, TitleHistoryDBO::class, DownloadDBO::class, PremiumGachaDBO::class, VideoTitleDBO::class, VideoTitleStatusDBO::class],
    version = 4
)
abstract class MulAppDatabase : RoomDatabase() {
    /**
     * Room generates these DAO implementations; PremiumGachaDao, TitleHistoryDao and DownloadDao
     * are plain blocking calls.
     */
    abstract fun titleHistoryDao(): TitleHistoryDao
    abstract fun downloadDao(): DownloadDao
    abstract fun premiumGachaDao(): PremiumGachaDao

    abstract fun videoTitleDao(): VideoTitleDao

    abstract fun videoTitleStatusDao(): VideoTitleStatusDao

    companion object {
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Dropping and recreating discards every row in both video tables, so after this
                // step they start out empty.
                database.execSQL("DROP TABLE IF EXISTS `VideoTitleDBO`")
                // The column names, types, nullability and primary key must match the entity
                // exactly, or Room's schema check throws when the database is opened.
                database.execSQL("CREATE TABLE IF NOT EXISTS `VideoTitleDBO` (`id` TEXT NOT NULL, `titleId` INTEGER NOT NULL, `titleType` TEXT NOT NULL, `videoChapterId` INTEGER NOT NULL, PRIMARY KEY(`id`))")

                database.execSQL("DROP TABLE IF EXISTS `VideoTitleStatusDBO`")
                database.execSQL("CREATE TABLE IF NOT EXISTS `VideoTitleStatusDBO` (`id` TEXT NOT NULL, `titleId` INTEGER NOT NULL, `titleType` TEXT NOT NULL, `watchingStatus` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            }
        }

        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF NOT EXISTS keeps this step from failing when a table with the same name is
                // already present.
                database.execSQL("CREATE TABLE IF NOT EXISTS `DownloadDBO` (`realmPrimaryKey` TEXT NOT NULL, `userNo` INTEGER NOT NULL, `titleNo` INTEGER NOT NULL, `titleName` TEXT NOT NULL, `chapterNo` INTEGER NOT NULL, `chapterName` TEXT NOT NULL, `chapterThumb` TEXT NOT NULL, `viewType` TEXT, `downloadTime` INTEGER, `expireTime` INTEGER NOT NULL, `contentType` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, PRIMARY KEY(`realmPrimaryKey`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `TitleHistoryDBO` (`uniqueId` TEXT NOT NULL, `titleHistoryID` TEXT, `titleID` INTEGER NOT NULL, `titleName` TEXT, `titleLargeUrl` TEXT, `titleVerticalUrl` TEXT, `titleHorizontalUrl` TEXT, `titleSquareUrl` TEXT, `titleType` INTEGER NOT NULL, `readTime` INTEGER NOT NULL, `userNo` INTEGER NOT NULL, `isOutOfContract` INTEGER NOT NULL, PRIMARY KEY(`uniqueId`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `ArticleHistoryDBO` (`articleHistoryID` TEXT NOT NULL, `articleID` INTEGER NOT NULL, `articleName` TEXT, `pathThumbnail` TEXT, `pathVerticalThumbnail` TEXT, `readTime` INTEGER NOT NULL, `contentType` INTEGER NOT NULL, `titleHistoryId` TEXT NOT NULL, PRIMARY KEY(`articleHistoryID`))")

            }
        }

        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Only adds a table, so rows already in the other tables are kept.
                database.execSQL("CREATE TABLE IF NOT EXISTS `PremiumGachaDBO` (`id` TEXT NOT NULL, `userNo` INTEGER NOT NULL, `day` TEXT NOT NULL, `event` TEXT NOT NULL, `backup` TEXT NOT NULL, `backup1` TEXT NOT NULL, `backup2` TEXT NOT NULL, PRIMARY KEY(`id`))")
            }
        }

        /**
         * The application context is used so that the database never holds on to an Activity.
         * allowMainThreadQueries lets the non-suspend DAO methods run on the UI thread without
         * Room throwing. With no destructive fallback set, opening a file whose version has no
         * migration path throws.
         */
        fun buildDatabase(context: Context): MulAppDatabase {
            return Room.databaseBuilder(
                context.applicationContext, MulAppDatabase::class.java, "Mul.db"
            ).addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4)
                .allowMainThreadQueries()
                .build()
        }
    }
}
