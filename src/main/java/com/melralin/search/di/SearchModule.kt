/*
 * Declares a Koin module that wires the search feature: mappers and the bus endpoints are built
 * fresh on every lookup, the navigator is held as one shared instance, and each view model is
 * assembled from use cases, dispatchers and mappers resolved by type. The use cases,
 * AppDispatchers and AnalyticsLog are not declared in this module, so another loaded module must
 * supply them or resolution fails when the view model is created.
 */
package com.melralin.search.di

import androidx.lifecycle.Lifecycle
import com.melralin.common.AppDispatchers
import com.melralin.common.log.AnalyticsLog
import com.melralin.domain.usecases.search.ClearAllRecentSearchUseCase
import com.melralin.domain.usecases.search.GetAllSearchUseCase
import com.melralin.domain.usecases.search.GetRecentSearchUseCase
import com.melralin.domain.usecases.search.GetRecommendSearchUseCase
import com.melralin.domain.usecases.search.SendKoostSearchUseCase
import com.melralin.domain.usecases.search.UpdateRecentSearchUseCase
import com.melralin.search.models.mapper.AllSearchEntityMapper
import com.melralin.search.models.mapper.HashTagEntityMapper
import com.melralin.search.models.mapper.HashTagRecommendEntityMapper
import com.melralin.search.models.mapper.RecentSearchEntityMapper
import com.melralin.search.models.mapper.RectangleTitleEComicEntityMapper
import com.melralin.search.models.mapper.RectangleTitleENovelEntityMapper
import com.melralin.search.models.mapper.RectangleTitleRecommendEntityMapper
import com.melralin.search.models.mapper.SquareTitleRecommendEntityMapper
import com.melralin.search.models.mapper.SquareTitleWebComicEntityMapper
import com.melralin.search.models.mapper.SquareTitleWebNovelEntityMapper
import com.melralin.search.navigation.SearchNavigatorImpl
import com.melralin.search.views.SearchViewModel
import com.melralin.search.views.bus.AllSearchBus
import com.melralin.search.views.recentsearch.RecentSearchViewModel
import com.melralin.search.views.recentsearch.RecentSharedViewModel
import com.melralin.search.views.recommendsearch.RecommendSearchViewModel
import com.melralin.search.views.searchresult.SearchResultViewModel
import com.melralin.search.views.searchresult.SearchSharedViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Silences the unused-declaration warning on this top-level value.
 */
@Suppress("unused")
val createSearchModule = module {
    // Being a factory, each get returns a new Sender, so the shared view model and the result view
    // model hold separate Sender objects.
    factory { AllSearchBus.Sender() }
    // The Receiver needs a Lifecycle supplied by the caller at lookup time, for example through
    // parametersOf(lifecycle); resolving it without that parameter fails.
    factory { (lifecycle: Lifecycle) -> AllSearchBus.Receiver(lifecycle) }
    factory { RecentSearchEntityMapper() }
    factory { SquareTitleWebComicEntityMapper() }
    factory { RectangleTitleRecommendEntityMapper() }
    factory { RectangleTitleEComicEntityMapper() }
    factory { SquareTitleRecommendEntityMapper() }
    factory { SquareTitleWebNovelEntityMapper() }
    factory { RectangleTitleENovelEntityMapper() }
    factory { HashTagEntityMapper() }
    factory { HashTagRecommendEntityMapper() }
    factory { AllSearchEntityMapper() }
    // A single, so every lookup across the app receives the same navigator.
    single { SearchNavigatorImpl() }

    // Takes no dependencies, so nothing from the graph is resolved for it.
    viewModel { SearchViewModel() }

    // Resolves its own factory-built Sender and the dispatchers.
    viewModel {
        SearchSharedViewModel(
            get<AllSearchBus.Sender>(),
            get<AppDispatchers>()
        )
    }

    viewModel { RecentSharedViewModel() }

    viewModel {
        val getAllSearchUseCase = get<GetAllSearchUseCase>()
        val dispatchers = get<AppDispatchers>()
        val mapper = get<AllSearchEntityMapper>()
        val sender = get<AllSearchBus.Sender>()
        val sendKoostSearchUseCase = get<SendKoostSearchUseCase>()
        val log = get<AnalyticsLog>()
        // The arguments are positional and sendKoostSearchUseCase goes second, so this order
        // differs from the order of the lookups above.
        SearchResultViewModel(getAllSearchUseCase, sendKoostSearchUseCase, dispatchers, mapper, sender, log)
    }

    // The five lookups match the constructor's parameter order, which is positional.
    viewModel {
        RecentSearchViewModel(
            get<GetRecentSearchUseCase>(),
            get<UpdateRecentSearchUseCase>(),
            get<ClearAllRecentSearchUseCase>(),
            get<AppDispatchers>(),
            get<RecentSearchEntityMapper>()
        )
    }

    // Only the three recommend-related mappers are passed here, each resolved by its distinct type
    // alongside the use case and dispatchers.
    viewModel {
        RecommendSearchViewModel(
            get<GetRecommendSearchUseCase>(),
            get<AppDispatchers>(),
            get<RectangleTitleRecommendEntityMapper>(),
            get<SquareTitleRecommendEntityMapper>(),
            get<HashTagRecommendEntityMapper>()
        )
    }
}
