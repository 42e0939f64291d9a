/*
 * Declares suspending operations for a title's video chapters: listing them, recording and reading
 * which chapters were watched, storing and listing title statuses, loading a chapter view, adding
 * view history and setting or clearing a title's favorite. Each call returns an Either holding a
 * Failure or its result, so callers handle both outcomes as values rather than catching
 * exceptions.
 */
package com.melralin.domain.repositories

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.TitleLevel
import com.melralin.domain.entities.story.VideoTitleAlreadyWatchedEntity
import com.melralin.domain.entities.story.VideoTitleStatusEntity
import com.melralin.domain.entities.video_chapter.VideoChapterEntity
import com.melralin.domain.entities.video_chapter.VideoChapterViewEntity

interface StoryRepository {
    suspend fun getListVideoChapter(
        titleId: Int,
        titleLevel: TitleLevel
    ): Either<Failure, VideoChapterEntity>

    suspend fun insertVideoChapterAlreadyWatched(
        titleId: Int,
        titleLevel: TitleLevel,
        videoChapterId: Int
    ): Either<Failure, Boolean>

    suspend fun getVideoChapterAlreadyWatched(
        titleId: Int,
        titleLevel: TitleLevel
    ): Either<Failure, VideoTitleAlreadyWatchedEntity>

    suspend fun insertVideoTitleStatus(
        titleId: Int,
        titleLevel: TitleLevel,
        status: VideoTitleStatusEntity.Status
    ): Either<Failure, Boolean>

    /**
     * Takes no title id or level, unlike every other call here, so it is not scoped to one title.
     */
    suspend fun getListVideoTitleStatus(): Either<Failure, VideoTitleStatusEntity>

    suspend fun getVideoChapterView(
        videoChapterId: Int,
        titleLevel: TitleLevel
    ): Either<Failure, VideoChapterViewEntity>

    suspend fun addVideoChapterViewHistory(
        videoChapterId: Int,
        titleLevel: TitleLevel
    ): Either<Failure, Boolean>

    suspend fun favoriteTitle(titleId: Int, titleLevel: TitleLevel): Either<Failure, Boolean>

    suspend fun unFavoriteTitle(titleId: Int, titleLevel: TitleLevel): Either<Failure, Boolean>
}
