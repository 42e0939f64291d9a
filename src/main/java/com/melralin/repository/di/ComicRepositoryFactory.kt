/*
 * Supplies the ComicRepository binding for Koin. When Koin runs the definition, it takes the
 * remote exception interceptor, five filter cache services, three filter cache mappers, the comic
 * API service, nine response mappers and the comic cache service from the resolving scope. It
 * passes them to ComicRepositoryImpl. Nothing is built until resolution, so every one of these
 * types must already be declared in a loaded module.
 */
package com.melralin.repository.di

import com.melralin.domain.repositories.ComicRepository
import com.melralin.local.dataservice.ComicCacheService
import com.melralin.local.dataservice.FilterEComicSectionPublisherCacheService
import com.melralin.local.dataservice.FilterPublisherCacheService
import com.melralin.local.dataservice.FilterSectionSortByCacheService
import com.melralin.local.dataservice.FilterSortByCacheService
import com.melralin.local.dataservice.WebComicRankingFilterCacheService
import com.melralin.remote.ComicApiService
import com.melralin.remote.exception_interceptor.RemoteExceptionInterceptor
import com.melralin.repository.comic.ComicRepositoryImpl
import com.melralin.repository.comic.mapper.EComicGroupResponseMapper
import com.melralin.repository.comic.mapper.EComicLineBannerMapper
import com.melralin.repository.comic.mapper.EComicRankingResponseMapper
import com.melralin.repository.comic.mapper.EComicTitleGroupResponseMapper
import com.melralin.repository.comic.mapper.FilterSectionCacheMapper
import com.melralin.repository.comic.mapper.FilterWeeklyCacheMapper
import com.melralin.repository.comic.mapper.SaleComicResponseMapper
import com.melralin.repository.comic.mapper.WebComicCompletedResponseMapper
import com.melralin.repository.comic.mapper.WebComicLineBannerMapper
import com.melralin.repository.comic.mapper.WebComicRakingFilterCacheMapper
import com.melralin.repository.comic.mapper.WebComicRankingResponseMapper
import com.melralin.repository.comic.mapper.WebComicWeeklyResponseMapper

import org.koin.core.definition.Definition

/**
 * Arguments go in by position, so their order must match ComicRepositoryImpl's constructor. Each
 * get<T>() looks its type up in the resolving scope, and Koin throws a resolution error if no
 * definition exists. The parameters holder is never read, so values passed at injection time
 * change nothing. Callers see only the ComicRepository interface.
 */
internal val comicRepositoryFactory:  Definition<ComicRepository> = { parameters ->
    ComicRepositoryImpl(
        get<RemoteExceptionInterceptor>(),
        get<WebComicRankingFilterCacheService>(),
        get<FilterPublisherCacheService>(),
        get<FilterSortByCacheService>(),
        get<FilterSectionSortByCacheService>(),
        get<FilterEComicSectionPublisherCacheService>(),
        get<WebComicRakingFilterCacheMapper>(),
        get<FilterWeeklyCacheMapper>(),
        get<FilterSectionCacheMapper>(),
        get<ComicApiService>(),
        get<WebComicRankingResponseMapper>(),
        get<WebComicWeeklyResponseMapper>(),
        get<WebComicLineBannerMapper>(),
        get<WebComicCompletedResponseMapper>(),
        get<EComicGroupResponseMapper>(),
        get<EComicTitleGroupResponseMapper>(),
        get<EComicLineBannerMapper>(),
        get<EComicRankingResponseMapper>(),
        get<SaleComicResponseMapper>(),
        get<ComicCacheService>()
    )
}
