/*
 * Room access to watched video chapters, filtered by title id and type. Both methods are suspend
 * functions and must be called from a coroutine.
 */
package com.melralin.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.melralin.local.entities.VideoTitleDBO

@Dao
interface VideoTitleDao {
    /**
     * Returns every watched chapter row for the title, or an empty list.
     */
    @Query("SELECT * FROM VideoTitleDBO WHERE titleId = :titleId AND titleType = :titleType")
    suspend fun getVideoTitleWatched(titleId: Int, titleType: String): List<VideoTitleDBO>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVideoChapterWatched(videoTitleDBO: VideoTitleDBO)

}
