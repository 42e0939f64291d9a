/*
 * Room access to recorded watching status per video title. Each status change can be its own row,
 * and the single-status read picks the newest by createdAt.
 */
package com.melralin.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.melralin.local.entities.VideoTitleStatusDBO

@Dao
interface VideoTitleStatusDao {
    /**
     * For example, rows created at 100 and 200 return the 200 row; null when none exist.
     */
    @Query("SELECT * FROM VideoTitleStatusDBO WHERE titleId = :titleId AND titleType = :titleType ORDER BY createdAt DESC LIMIT 1")
    suspend fun getVideoTitleStatus(titleId: Int, titleType: String): VideoTitleStatusDBO?
    @Query("SELECT * FROM VideoTitleStatusDBO")
    suspend fun getListVideoTitleStatus(): List<VideoTitleStatusDBO>
    /**
     * Replaces only a row with the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVideoTitleStatus(videoTitleStatusDBO: VideoTitleStatusDBO)
}
