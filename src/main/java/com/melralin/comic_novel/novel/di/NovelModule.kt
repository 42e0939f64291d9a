package com.melralin.comic_novel.novel.di

import com.melralin.comic_novel.novel.mapper.ENovelRankingTitleMapper
import com.melralin.comic_novel.novel.mapper.ENovelSectionItemMapper
import com.melralin.comic_novel.novel.mapper.ENovelSectionTitleMapper
import com.melralin.comic_novel.novel.mapper.WebNovelCompletedTitleMapper
import com.melralin.comic_novel.novel.mapper.WebNovelRankingTitleMapper
import com.melralin.comic_novel.novel.mapper.WebNovelWeekTitleMapper
import com.melralin.comic_novel.novel.navigation.NovelFragmentProviderImpl
import com.melralin.comic_novel.novel.viewmodel.ENovelRankingViewModel
import com.melralin.comic_novel.novel.viewmodel.ENovelSectionViewModel
import com.melralin.comic_novel.novel.viewmodel.ENovelViewModel
import com.melralin.comic_novel.novel.viewmodel.WebNovelCompletedViewModel
import com.melralin.comic_novel.novel.viewmodel.WebNovelRankingViewModel
import com.melralin.comic_novel.novel.viewmodel.WebNovelWeekViewModel
import com.melralin.comic_novel.novel.views.enovel.ChangeFilterNovelSectionConfigShareViewModel
import com.melralin.comic_novel.novel.views.webnovel.ChangeFilterWebNovelConfigShareViewModel
import com.melralin.navigation.main.novel.MainNovelFragmentProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Web novel and e-novel screens. The use cases, AppDispatchers and FilterComicNovelConfig come from
 * the domain and common modules.
 */
val createNovelModule: Module = module {
    factory { WebNovelWeekTitleMapper() }
    factory { WebNovelRankingTitleMapper() }
    factory { WebNovelCompletedTitleMapper() }
    factory { ENovelSectionItemMapper() }
    factory { ENovelSectionTitleMapper() }
    factory { ENovelRankingTitleMapper() }

    factory<MainNovelFragmentProvider> { NovelFragmentProviderImpl() }

    viewModel { ChangeFilterWebNovelConfigShareViewModel() }
    viewModel { ChangeFilterNovelSectionConfigShareViewModel() }
    viewModel { WebNovelWeekViewModel(get(), get(), get(), get(), get()) }
    viewModel { WebNovelRankingViewModel(get(), get(), get(), get(), get()) }
    viewModel { WebNovelCompletedViewModel(get(), get(), get(), get(), get()) }
    viewModel { ENovelViewModel(get(), get(), get()) }
    viewModel { ENovelSectionViewModel(get(), get(), get(), get(), get()) }
    viewModel { ENovelRankingViewModel(get(), get(), get(), get(), get()) }
}
