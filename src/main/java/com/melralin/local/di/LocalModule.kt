package com.melralin.local.di

import com.melralin.local.MulAppDatabase
import com.melralin.local.dataservice.ComicCacheService
import com.melralin.local.dataservice.FilterEComicSectionPublisherCacheService
import com.melralin.local.dataservice.FilterENovelSectionPublisherCacheService
import com.melralin.local.dataservice.FilterPublisherCacheService
import com.melralin.local.dataservice.FilterSectionSortByCacheService
import com.melralin.local.dataservice.FilterSortByCacheService
import com.melralin.local.dataservice.NovelCacheService
import com.melralin.local.dataservice.RechargeConfig
import com.melralin.local.dataservice.WebComicRankingFilterCacheService
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Loaded at start: the one database, and the DAOs that the splash and the history restore read
 * before the app modules are loaded.
 */
val localModuleMainThread = module {
    single { MulAppDatabase.buildDatabase(androidContext()) }
    single { get<MulAppDatabase>().titleHistoryDao() }
    single { get<MulAppDatabase>().downloadDao() }
}

/**
 * Loaded with the app modules: the video DAOs of the same database and the local data services.
 * RechargeConfig is a single, so the value one repository call keeps is read by the next.
 */
val localModule = module {
    single { get<MulAppDatabase>().videoTitleDao() }
    single { get<MulAppDatabase>().videoTitleStatusDao() }

    single { ComicCacheService() }
    single { NovelCacheService() }
    single { RechargeConfig() }
    single { WebComicRankingFilterCacheService() }
    single { FilterPublisherCacheService() }
    single { FilterSortByCacheService() }
    single { FilterSectionSortByCacheService() }
    single { FilterEComicSectionPublisherCacheService() }
    single { FilterENovelSectionPublisherCacheService() }
}
