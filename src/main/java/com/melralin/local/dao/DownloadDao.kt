/*
 * Room queries for downloaded chapters, keyed by user, title, chapter and content type. Several
 * rows can match one key because the primary key is a separate realmPrimaryKey, so lookups return
 * lists. Most user-scoped reads put the newest downloadTime first.
 */
package com.melralin.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.melralin.local.entities.DownloadDBO

@Dao
interface DownloadDao {
    @Query("SELECT * FROM `DownloadDBO`")
    fun getAll(): List<DownloadDBO>

    /**
     * Matches rows for every user, not just the current one.
     */
    @Query("SELECT * FROM `DownloadDBO` WHERE titleNo = :titleNo AND chapterNo = :chapterNo AND contentType = :contentType")
    fun queryDownloadItemWithoutUser(titleNo: Int, chapterNo: Int, contentType: Int): List<DownloadDBO>

    /**
     * When several rows match, the first element is the latest download; rows with a null
     * downloadTime sort last.
     */
    @Query("SELECT * FROM `DownloadDBO` WHERE userNo = :userNo AND titleNo = :titleNo AND chapterNo = :chapterNo AND contentType = :contentType ORDER BY downloadTime DESC")
    fun queryDownloadItem(userNo: Long, titleNo: Int, chapterNo: Int, contentType: Int): List<DownloadDBO>

    @Query("SELECT * FROM `DownloadDBO` WHERE userNo = :userNo ORDER BY downloadTime DESC")
    fun queryDownloadItemByOrder(userNo: Long): List<DownloadDBO>

    /**
     * A row with the same realmPrimaryKey is overwritten, not duplicated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDownload(downloadDBO: DownloadDBO)

    /**
     * Deletes by each item's primary key; items not in the table are ignored.
     */
    @Delete
    fun deleteAll(vararg items: DownloadDBO)

    @Query("DELETE FROM DownloadDBO WHERE userNo = :userNo AND titleNo = :titleNo AND chapterNo = :chapterNo AND contentType = :contentType")
    fun queryForDelete(userNo: Long, titleNo: Int, chapterNo: Int, contentType: Int)

    @Query("DELETE FROM DownloadDBO WHERE userNo = :userNo")
    fun queryForDeleteByUser(userNo: Long)

    @Query("SELECT * FROM `DownloadDBO` WHERE titleNo = :titleNo AND contentType = :contentType ORDER BY downloadTime DESC")
    fun queryDownloadItemByTitleAndContentType(titleNo: Int, contentType: Int): List<DownloadDBO>

    /**
     * Removes the matching chapter for all users at once.
     */
    @Query("DELETE FROM DownloadDBO WHERE titleNo = :titleNo AND chapterNo = :chapterNo AND contentType = :contentType")
    fun queryForDeleteWithoutUser(titleNo: Int, chapterNo: Int, contentType: Int)
}
