/*
 * Implements the story repository by sending each request either to remote API services or to
 * local DAOs, picking the service from the TitleLevel. Every public method runs its body inside
 * Either.runSuspendWithCatchError with the remote exception interceptor, so its result comes back
 * as an Either. Favorites, chapter views and view history go to the network. Watched chapters and
 * watching status are stored locally, keyed by title id plus the "NOVEL" or "COMIC" string from
 * mapToTitleTypeCached. The chapter list is looked up in cacheListVideoChapter first and is
 * fetched and stored there only on a miss.
 */
package com.melralin.repository.story

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.TitleLevel
import com.melralin.domain.entities.story.VideoTitleAlreadyWatchedEntity
import com.melralin.domain.entities.story.VideoTitleStatusEntity
import com.melralin.domain.entities.video_chapter.VideoChapterEntity
import com.melralin.domain.entities.video_chapter.VideoChapterViewEntity
import com.melralin.domain.repositories.StoryRepository
import com.melralin.local.dao.VideoTitleDao
import com.melralin.local.dao.VideoTitleStatusDao
import com.melralin.local.entities.VideoTitleWatchingStatus
import com.melralin.remote.ComicApiService
import com.melralin.remote.NovelApiService
import com.melralin.remote.StoryApiService
import com.melralin.remote.entities.story.VideoChapterResponse
import com.melralin.remote.entities.story.VideoChapterViewResponse
import com.melralin.remote.exception_interceptor.RemoteExceptionInterceptor
import com.melralin.repository.story.mapper.VideoChapterViewResponseMapper
import com.melralin.repository.story.mapper.VideoChapterResponseMapper
import com.melralin.repository.story.mapper.VideoTitleLocalReadMapper
import com.melralin.repository.story.mapper.VideoTitleLocalWriteMapper
import com.melralin.repository.story.mapper.VideoTitleStatusLocalReadMapper
import com.melralin.repository.story.mapper.VideoTitleStatusLocalWriteMapper

/**
 * Holds no state of its own beyond the injected services, DAOs, mappers and the chapter-list
 * cache.
 */
class StoryRepositoryImpl(
    private val remoteExceptionInterceptor: RemoteExceptionInterceptor,
    private val comicApiService: ComicApiService,
    private val novelApiService: NovelApiService,
    private val storyApiService: StoryApiService,
    private val videoTitleDao: VideoTitleDao,
    private val videoTitleStatusDao: VideoTitleStatusDao,
    private val videoTitleLocalWriteMapper: VideoTitleLocalWriteMapper,
    private val videoTitleLocalReadMapper: VideoTitleLocalReadMapper,
    private val videoTitleStatusLocalWriteMapper: VideoTitleStatusLocalWriteMapper,
    private val videoTitleStatusLocalReadMapper: VideoTitleStatusLocalReadMapper,
    private val videoChapterResponseMapper: VideoChapterResponseMapper,
    private val videoChapterViewResponseMapper: VideoChapterViewResponseMapper,
    private val cacheListVideoChapter: CacheListVideoChapter,
) : StoryRepository {

    override suspend fun favoriteTitle(
        titleId: Int,
        titleLevel: TitleLevel,
    ): Either<Failure, Boolean> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            // Only WEBTOON goes to the comic service; NOVEL and any other level go to the novel
            // service. The view and chapter methods below branch the other way, sending only NOVEL
            // to the novel endpoints.
            val response = when (titleLevel) {
                TitleLevel.WEBTOON -> comicApiService.setFavoriteComic(titleId)
                else -> novelApiService.setFavoriteNovel(titleId)
            }
            // The untyped data is cast to Number, so null or non-numeric data throws inside the
            // wrapped block. A count above zero counts as success: for example, 1 gives true and 0
            // gives false.
            val result = (response.data as Number).toInt()
            return@runSuspendWithCatchError Either.Success(result > 0)
        }


    override suspend fun unFavoriteTitle(
        titleId: Int,
        titleLevel: TitleLevel,
    ): Either<Failure, Boolean> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val response = when (titleLevel) {
                // The delete endpoints take a list of ids, so the single id is wrapped in a
                // one-element list.
                TitleLevel.WEBTOON -> comicApiService.deleteFavoriteComic(listOf(titleId))
                else -> novelApiService.deleteFavoriteNovel(listOf(titleId))
            }
            val result = (response.data as Number).toInt()
            return@runSuspendWithCatchError Either.Success(result > 0)
        }

    override suspend fun insertVideoChapterAlreadyWatched(
        titleId: Int,
        titleLevel: TitleLevel,
        videoChapterId: Int
    ): Either<Failure, Boolean> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            // The mapper gets the raw TitleLevel, while reads look rows up by the string from
            // mapToTitleTypeCached. Stored rows are found only if both encode the level the same
            // way.
            videoTitleDao.insertVideoChapterWatched(
                videoTitleLocalWriteMapper.map(titleId, titleLevel, videoChapterId)
            )
            // Reports true whenever the insert returns without throwing.
            return@runSuspendWithCatchError Either.Success(true)
        }

    override suspend fun getVideoChapterAlreadyWatched(
        titleId: Int,
        titleLevel: TitleLevel
    ): Either<Failure, VideoTitleAlreadyWatchedEntity> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            // The title type is passed as a string, so WEBTOON and COMIC titles share the same
            // "COMIC" key.
            val videoTitles =
                videoTitleDao.getVideoTitleWatched(titleId, mapToTitleTypeCached(titleLevel))
            return@runSuspendWithCatchError Either.Success(
                videoTitleLocalReadMapper.map(videoTitles)
            )
        }

    override suspend fun insertVideoTitleStatus(
        titleId: Int,
        titleLevel: TitleLevel,
        status: VideoTitleStatusEntity.Status
    ): Either<Failure, Boolean> = Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
        val videoTitleStatusDbo =
            videoTitleStatusDao.getVideoTitleStatus(titleId, mapToTitleTypeCached(titleLevel))
        // The write happens when no row exists, because the safe call then yields null, or when
        // the stored status is anything other than WATCHED. A WATCHED title is therefore never
        // overwritten by a later status.
        if (videoTitleStatusDbo?.watchingStatus != VideoTitleWatchingStatus.WATCHED) {
            videoTitleStatusDao.insertVideoTitleStatus(
                videoTitleStatusLocalWriteMapper.map(
                    titleId,
                    mapToTitleTypeCached(titleLevel),
                    status
                )
            )
        }
        // Returns true even when the write was skipped because the title was already WATCHED.
        return@runSuspendWithCatchError Either.Success(true)
    }

    override suspend fun getListVideoTitleStatus(): Either<Failure, VideoTitleStatusEntity> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val videoTitleStatusList = videoTitleStatusDao.getListVideoTitleStatus()
            return@runSuspendWithCatchError Either.Success(
                videoTitleStatusLocalReadMapper.map(videoTitleStatusList)
            )
        }

    override suspend fun getVideoChapterView(
        videoChapterId: Int,
        titleLevel: TitleLevel
    ): Either<Failure, VideoChapterViewEntity> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            // NOVEL uses the novel endpoint, and every other level uses the comic endpoint.
            val response = when (titleLevel) {
                TitleLevel.NOVEL -> storyApiService.getVideoChapterViewNovel(videoChapterId)
                else -> storyApiService.getVideoChapterViewComic(videoChapterId)
            }
            return@runSuspendWithCatchError Either.Success(
                videoChapterViewResponseMapper.map(response.data as VideoChapterViewResponse)
            )
        }


    override suspend fun getListVideoChapter(
        titleId: Int,
        titleLevel: TitleLevel
    ): Either<Failure, VideoChapterEntity> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            // A null cache result means a miss; a hit returns at once without any network call.
            val videoChapterEntityCache =
                cacheListVideoChapter.getVideoChapterEntityFromCache(titleId, titleLevel)
            if (videoChapterEntityCache != null) {
                return@runSuspendWithCatchError Either.Success(videoChapterEntityCache)
            }
            val response = when (titleLevel) {
                TitleLevel.NOVEL -> storyApiService.getListVideoChapterNovel(titleId)
                else -> storyApiService.getListVideoChapterComic(titleId)
            }
            val videoChapterEntity =
                videoChapterResponseMapper.map(response.data as VideoChapterResponse)
            // The entity is stored only after the fetch and mapping have succeeded, so a failed
            // request leaves nothing in the cache for this title and level.
            cacheListVideoChapter.addVideoChapterEntityToCache(
                titleId,
                titleLevel,
                videoChapterEntity
            )
            return@runSuspendWithCatchError Either.Success(videoChapterEntity)
        }

    override suspend fun addVideoChapterViewHistory(
        videoChapterId: Int,
        titleLevel: TitleLevel
    ): Either<Failure, Boolean> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val response = when (titleLevel) {
                TitleLevel.NOVEL -> storyApiService.addVideoChapterViewHistoryNovel(videoChapterId)
                else -> storyApiService.addVideoChapterViewHistoryComic(videoChapterId)
            }
            // The result comes from the header's isSuccessful flag, passed through defaultFalse,
            // rather than from the response data.
            return@runSuspendWithCatchError Either.Success(response.header.isSuccessful.defaultFalse())
        }


    /**
     * Maps NOVEL to "NOVEL" and every other level, for example WEBTOON, to "COMIC". These strings
     * are the keys that local status and watched-chapter reads look rows up by.
     */
    fun mapToTitleTypeCached(titleLevel: TitleLevel): String {
        return if (titleLevel == TitleLevel.NOVEL) "NOVEL" else "COMIC"
    }
}
