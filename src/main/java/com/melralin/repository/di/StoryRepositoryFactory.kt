/*
 * Assembles the story repository for Koin from thirteen collaborators resolved out of the calling
 * scope. These are three remote API services, two local DAOs, six mappers for video titles, title
 * statuses and chapter responses, the shared exception interceptor and a chapter-list cache. The
 * definition parameters are ignored, so every dependency comes from the scope, and the result is
 * exposed only as the StoryRepository interface.
 */
package com.melralin.repository.di

import com.melralin.domain.repositories.StoryRepository
import com.melralin.local.dao.VideoTitleDao
import com.melralin.local.dao.VideoTitleStatusDao
import com.melralin.remote.ComicApiService
import com.melralin.remote.NovelApiService
import com.melralin.remote.StoryApiService
import com.melralin.remote.exception_interceptor.RemoteExceptionInterceptor
import com.melralin.repository.story.CacheListVideoChapter
import com.melralin.repository.story.StoryRepositoryImpl
import com.melralin.repository.story.mapper.VideoChapterResponseMapper
import com.melralin.repository.story.mapper.VideoChapterViewResponseMapper
import com.melralin.repository.story.mapper.VideoTitleLocalReadMapper
import com.melralin.repository.story.mapper.VideoTitleLocalWriteMapper
import com.melralin.repository.story.mapper.VideoTitleStatusLocalReadMapper
import com.melralin.repository.story.mapper.VideoTitleStatusLocalWriteMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Arguments are passed by position, and the call order differs from the order of resolution.
 * videoTitleDao comes before videoTitleStatusDao, and each write mapper comes before its matching
 * read mapper. When adding or reordering dependencies, keep this call aligned with the
 * StoryRepositoryImpl constructor. A type missing from the scope makes its get call fail before
 * construction starts.
 */
internal val StoryRepositoryFactory: (Scope, DefinitionParameters) -> StoryRepository =
    { koinScope, _ ->
        val exceptionInterceptor = koinScope.get<RemoteExceptionInterceptor>()
        val comicService = koinScope.get<ComicApiService>()
        val novelApiService = koinScope.get<NovelApiService>()
        val storyApiService = koinScope.get<StoryApiService>()
        val videoTitleLocalReadMapper = koinScope.get<VideoTitleLocalReadMapper>()
        val videoTitleLocalWriteMapper = koinScope.get<VideoTitleLocalWriteMapper>()
        val videoTitleStatusDao = koinScope.get<VideoTitleStatusDao>()
        val videoTitleDao = koinScope.get<VideoTitleDao>()
        val videoTitleStatusLocalWriteMapper = koinScope.get<VideoTitleStatusLocalWriteMapper>()
        val videoTitleStatusLocalReadMapper = koinScope.get<VideoTitleStatusLocalReadMapper>()
        val videoChapterResponseMapper = koinScope.get<VideoChapterResponseMapper>()
        val videoChapterViewResponseMapper = koinScope.get<VideoChapterViewResponseMapper>()
        val cacheListVideoChapter = koinScope.get<CacheListVideoChapter>()
        StoryRepositoryImpl(
            exceptionInterceptor,
            comicService,
            novelApiService,
            storyApiService,
            videoTitleDao,
            videoTitleStatusDao,
            videoTitleLocalWriteMapper,
            videoTitleLocalReadMapper,
            videoTitleStatusLocalWriteMapper,
            videoTitleStatusLocalReadMapper,
            videoChapterResponseMapper,
            videoChapterViewResponseMapper,
            cacheListVideoChapter
        )
    }
