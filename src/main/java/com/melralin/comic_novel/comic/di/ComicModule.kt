/*
 * Registers the comic screens with Koin: eleven stateless title mappers, the fragment provider
 * under its navigation interface, and the view models that take them. Definitions are resolved
 * only when something asks for them, so their order in this block does not matter. A missing
 * dependency shows up when the first view model that needs it is created, not when the module
 * loads.
 */
package com.melralin.comic_novel.comic.di

import com.melralin.comic_novel.comic.mapper.EComicRankingTitleMapper
import com.melralin.comic_novel.comic.mapper.EComicSectionItemMapper
import com.melralin.comic_novel.comic.mapper.EComicSectionTitleMapper
import com.melralin.comic_novel.comic.mapper.FilterSectionPublisherMapper
import com.melralin.comic_novel.comic.mapper.FilterSectionSortByMapper
import com.melralin.comic_novel.comic.mapper.SaleTitleMapper
import com.melralin.comic_novel.comic.mapper.WebComicCompletedTitleMapper
import com.melralin.comic_novel.comic.mapper.WebComicFilterRankingMapper
import com.melralin.comic_novel.comic.mapper.WebComicFilterWeeklyMapper
import com.melralin.comic_novel.comic.mapper.WebComicRankingTitleMapper
import com.melralin.comic_novel.comic.mapper.WebComicWeekTitleMapper
import com.melralin.comic_novel.comic.navigation.ComicFragmentProviderImpl
import com.melralin.comic_novel.comic.viewmodel.EComicRankingViewModel
import com.melralin.comic_novel.comic.viewmodel.EComicSectionViewModel
import com.melralin.comic_novel.comic.viewmodel.EComicViewModel
import com.melralin.comic_novel.comic.viewmodel.FilterRankingViewModel
import com.melralin.comic_novel.comic.viewmodel.FilterSectionViewModel
import com.melralin.comic_novel.comic.viewmodel.FilterWeeklyViewModel
import com.melralin.comic_novel.comic.viewmodel.SaleTitleViewModel
import com.melralin.comic_novel.comic.viewmodel.WebComicCompletedViewModel
import com.melralin.comic_novel.comic.viewmodel.WebComicRankingViewModel
import com.melralin.comic_novel.comic.viewmodel.WebComicWeekViewModel
import com.melralin.comic_novel.comic.views.ecomic.ChangeFilterEComicSectionConfigShareViewModel
import com.melralin.comic_novel.comic.views.webcomic.ChangeFilterWebComicConfigShareViewModel
import com.melralin.navigation.main.comic.MainComicFragmentProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Web comic, e-comic and sale screens. The use cases, AppDispatchers and FilterComicNovelConfig come
 * from the domain and common modules.
 */
val createComicModule: Module = module {
    // factory builds a new mapper on every request, so no two view models share a mapper instance.
    // None of the mappers takes constructor arguments.
    factory { WebComicWeekTitleMapper() }
    factory { WebComicRankingTitleMapper() }
    factory { WebComicCompletedTitleMapper() }
    factory { WebComicFilterWeeklyMapper() }
    factory { WebComicFilterRankingMapper() }
    factory { EComicSectionItemMapper() }
    factory { EComicSectionTitleMapper() }
    factory { EComicRankingTitleMapper() }
    factory { FilterSectionSortByMapper() }
    factory { FilterSectionPublisherMapper() }
    factory { SaleTitleMapper() }

    // Registered under MainComicFragmentProvider only. Asking Koin for that interface returns this
    // implementation, but asking for ComicFragmentProviderImpl by its own type finds no
    // definition.
    factory<MainComicFragmentProvider> { ComicFragmentProviderImpl() }

    // viewModel gives one instance per ViewModelStoreOwner that resolves it. Two fragments get the
    // same instance only if they resolve it from the same owner, for example their activity.
    viewModel { ChangeFilterWebComicConfigShareViewModel() }
    viewModel { ChangeFilterEComicSectionConfigShareViewModel() }
    // Each get() resolves one constructor parameter by its declared type, in parameter order.
    // Every one of the five types must be defined in some loaded module.
    viewModel { WebComicWeekViewModel(get(), get(), get(), get(), get()) }
    viewModel { WebComicRankingViewModel(get(), get(), get(), get(), get()) }
    viewModel { WebComicCompletedViewModel(get(), get(), get(), get(), get()) }
    viewModel { FilterWeeklyViewModel(get(), get(), get()) }
    viewModel { FilterRankingViewModel(get(), get(), get()) }
    viewModel { FilterSectionViewModel(get(), get(), get(), get()) }
    viewModel { EComicViewModel(get(), get(), get()) }
    viewModel { EComicSectionViewModel(get(), get(), get(), get(), get()) }
    viewModel { EComicRankingViewModel(get(), get(), get(), get(), get()) }
    viewModel { SaleTitleViewModel(get(), get(), get()) }
}
