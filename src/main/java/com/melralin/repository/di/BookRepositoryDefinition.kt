/*
 * Builds the novel repository for Koin. The definition pulls an exception interceptor, the novel
 * API service, several response and cache mappers, and cache services out of the container. It
 * then passes them all to NovelRepositoryImpl, which callers receive as the NovelRepository type.
 * None of this runs until Koin creates an instance from the definition.
 */
package com.melralin.repository.di

import com.melralin.domain.repositories.NovelRepository
import com.melralin.local.dataservice.FilterENovelSectionPublisherCacheService
import com.melralin.local.dataservice.FilterSectionSortByCacheService
import com.melralin.local.dataservice.NovelCacheService
import com.melralin.remote.NovelApiService
import com.melralin.remote.exception_interceptor.RemoteExceptionInterceptor
import com.melralin.repository.comic.mapper.FilterSectionCacheMapper
import com.melralin.repository.novel.NovelRepositoryImpl
import com.melralin.repository.novel.mapper.ENovelGroupResponseMapper
import com.melralin.repository.novel.mapper.ENovelLineBannerMapper
import com.melralin.repository.novel.mapper.ENovelRankingResponseMapper
import com.melralin.repository.novel.mapper.ENovelTitleGroupResponseMapper
import com.melralin.repository.novel.mapper.WebNovelCompletedResponseMapper
import com.melralin.repository.novel.mapper.WebNovelRankingResponseMapper
import com.melralin.repository.novel.mapper.WebNovelWeeklyResponseMapper
import org.koin.core.definition.Definition

/**
 * Each get() chooses its dependency by the declared type of its local val, so the type annotations
 * cannot be dropped. If any of these types has no registered definition, Koin fails when this
 * lambda runs.
 */
val bookRepositoryDefinition: Definition<NovelRepository> = {
	val remoteExceptionInterceptor: RemoteExceptionInterceptor = get()
	val apiService: NovelApiService = get()

	val rankingResponseMapper: WebNovelRankingResponseMapper = get()
	val rankingCacheService: NovelCacheService = get()
	val weeklyRankingMapper: WebNovelWeeklyResponseMapper = get()
	val completedRankingMapper: WebNovelCompletedResponseMapper = get()
	val eBookGroupResponseMapper: ENovelGroupResponseMapper = get()
	val eBookTitleGroupResponseMapper: ENovelTitleGroupResponseMapper = get()
	val eBookHomeCacheService: FilterENovelSectionPublisherCacheService = get()
	val filterSectionCacheMapper: FilterSectionCacheMapper = get()
	val filterSectionSortByCacheService: FilterSectionSortByCacheService = get()
	val eBookRankingResponseMapper: ENovelRankingResponseMapper = get()
	val eBookLineBannerMapper: ENovelLineBannerMapper = get()

	NovelRepositoryImpl(
		remoteExceptionInterceptor,
		apiService,
		rankingResponseMapper,
		rankingCacheService,
		weeklyRankingMapper,
		completedRankingMapper,
		eBookGroupResponseMapper,
		eBookTitleGroupResponseMapper,
		eBookHomeCacheService,
		filterSectionSortByCacheService,
		filterSectionCacheMapper,
		eBookRankingResponseMapper,
		eBookLineBannerMapper,
	)
}
