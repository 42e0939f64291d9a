/*
 * Declares a Koin module that wires the search-and-filter feature. Stateless entity mappers are
 * registered as factories, and navigator and fragment-provider implementations as singletons bound
 * to their interfaces. Each view model gets a recipe that pulls use cases, dispatchers and mappers
 * from the graph. Use cases and AppDispatchers are not declared here, so another loaded module
 * must provide them, or Koin throws when the view model is first requested. Definitions are
 * resolved lazily, on each request after the module is loaded into Koin.
 */
package com.melralin.search_filter.di

import com.melralin.domain.usecases.homeSearch.GetAllGenreUseCase
import com.melralin.domain.usecases.homeSearch.GetHashTagFavoritesUseCase
import com.melralin.domain.usecases.homeSearch.GetHashTagsUseCase
import com.melralin.domain.usecases.homeSearch.GetNewReleaseUseCase
import com.melralin.domain.usecases.search.GetAllTitleByGenreUseCase
import com.melralin.domain.usecases.top50.GetFilterTop50UseCase
import com.melralin.domain.usecases.top50.GetTop50UseCase
import com.melralin.domain.usecases.top50.UpdateFilterTop50UseCase
import com.melralin.common.AppDispatchers
import com.melralin.navigation.NewReleaseNavigator
import com.melralin.navigation.Top50Navigator
import com.melralin.navigation.main.MainSearchFragmentProvider
import com.melralin.search_filter.models.mapper.AllNewReleaseTitleEntityMapper
import com.melralin.search_filter.models.mapper.AllTitleEntityMapper
import com.melralin.search_filter.models.mapper.AllTop50TitleEntityMapper
import com.melralin.search_filter.models.mapper.GenreItemEntityMapper
import com.melralin.search_filter.models.mapper.HashTagItemEntityMapper
import com.melralin.search_filter.models.mapper.RectangleTitleEComicEntityMapper
import com.melralin.search_filter.models.mapper.RectangleTitleENovelEntityMapper
import com.melralin.search_filter.models.mapper.RectangleTitleGenreTitleEntityMapper
import com.melralin.search_filter.models.mapper.RectangleTitleNewReleaseEComicEntityMapper
import com.melralin.search_filter.models.mapper.RectangleTitleNewReleaseENovelEntityMapper
import com.melralin.search_filter.models.mapper.RectangleTop50TitleEComicEntityMapper
import com.melralin.search_filter.models.mapper.RectangleTop50TitleENovelEntityMapper
import com.melralin.search_filter.models.mapper.SquareTitleGenreTitleEntityMapper
import com.melralin.search_filter.models.mapper.SquareTitleNewReleaseWebComicEntityMapper
import com.melralin.search_filter.models.mapper.SquareTitleNewReleaseWebNovelEntityMapper
import com.melralin.search_filter.models.mapper.SquareTitleWebComicEntityMapper
import com.melralin.search_filter.models.mapper.SquareTitleWebNovelEntityMapper
import com.melralin.search_filter.models.mapper.SquareTop50TitleWebComicEntityMapper
import com.melralin.search_filter.models.mapper.SquareTop50TitleWebNovelEntityMapper
import com.melralin.search_filter.views.genre.GenreSharedViewModel
import com.melralin.search_filter.views.genre.GenreViewModel
import com.melralin.search_filter.views.main.HomeSearchViewModel
import com.melralin.search_filter.views.main.hashtag.HashTagFavoriteViewModel
import com.melralin.search_filter.views.newrelease.NewReleaseSharedViewModel
import com.melralin.search_filter.views.newrelease.NewReleaseViewModel
import com.melralin.search_filter.views.top50.Top50SharedViewModel
import com.melralin.search_filter.views.top50.Top50ViewModel

import navigation.MainSearchFragmentProviderImpl
import navigation.NewReleaseNavigatorImpl
import navigation.Top50NavigatorImpl

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val createSearchFilterModule = module {

    // A factory builds a new mapper on every get(). Each of these has a no-argument constructor,
    // so every consumer gets its own independent instance.
    factory { SquareTitleWebComicEntityMapper() }
    factory { SquareTitleWebNovelEntityMapper() }
    factory { SquareTitleGenreTitleEntityMapper() }
    factory { RectangleTitleGenreTitleEntityMapper() }
    factory { RectangleTitleEComicEntityMapper() }
    factory { RectangleTitleENovelEntityMapper() }

    factory { SquareTop50TitleWebComicEntityMapper() }
    factory { SquareTop50TitleWebNovelEntityMapper() }
    factory { RectangleTop50TitleEComicEntityMapper() }
    factory { RectangleTop50TitleENovelEntityMapper() }

    factory { SquareTitleNewReleaseWebComicEntityMapper() }
    factory { SquareTitleNewReleaseWebNovelEntityMapper() }
    factory { RectangleTitleNewReleaseEComicEntityMapper() }
    factory { RectangleTitleNewReleaseENovelEntityMapper() }

    factory { GenreItemEntityMapper() }
    factory { AllNewReleaseTitleEntityMapper() }
    factory { AllTitleEntityMapper() }
    factory { AllTop50TitleEntityMapper() }
    factory { HashTagItemEntityMapper() }

    // A single keeps one instance for the life of the Koin application. It is registered under the
    // interface type only, so callers must ask for MainSearchFragmentProvider, not the
    // implementation class.
    single<MainSearchFragmentProvider> { MainSearchFragmentProviderImpl() }

    // The same binding rule applies here: inject Top50Navigator or NewReleaseNavigator, not their
    // implementation classes.
    single<Top50Navigator> { Top50NavigatorImpl() }
    single<NewReleaseNavigator> { NewReleaseNavigatorImpl() }

    // viewModel definitions go through the Android ViewModel machinery. One instance is kept per
    // ViewModelStore owner and survives configuration changes, so these blocks run once per owner
    // rather than on every rotation.
    viewModel {
        // dependencies are resolved in this order before being passed on
        val getTop50UseCase: GetTop50UseCase = get()
        // Each get() picks its definition from the declared local type, which is why every local
        // carries an explicit type: without it, Koin would have nothing to look up.
        val dispatchers: AppDispatchers = get()
        val top50Mapper: AllTop50TitleEntityMapper = get()
        val updateFilterTop50UseCase: UpdateFilterTop50UseCase = get()
        val getFilterTop50UseCase: GetFilterTop50UseCase = get()
        // The arguments follow the constructor's order, which differs from the order the locals
        // were resolved in, so match them by name when editing.
        Top50ViewModel(
            getTop50UseCase,
            updateFilterTop50UseCase,
            getFilterTop50UseCase,
            dispatchers,
            top50Mapper
        )
    }

    viewModel {
        val getAllTitleByGenreUseCase: GetAllTitleByGenreUseCase = get()
        val dispatchers: AppDispatchers = get()
        val squareMapper: SquareTitleGenreTitleEntityMapper = get()
        val rectangleMapper: RectangleTitleGenreTitleEntityMapper = get()
        // The mappers are passed rectangle first, then square, the reverse of the order they are
        // resolved above. Keep this pairing in line with the constructor signature.
        GenreSharedViewModel(
            getAllTitleByGenreUseCase,
            dispatchers,
            rectangleMapper,
            squareMapper
        )
    }

    viewModel { Top50SharedViewModel() }

    // Here the parameter type comes from the constructor's signature, so changing that signature
    // changes what Koin looks up.
    viewModel { NewReleaseSharedViewModel(get()) }

    viewModel { GenreViewModel(get(), get()) }

    viewModel {
        val getNewReleaseUseCase: GetNewReleaseUseCase = get()
        val newReleaseMapper: AllNewReleaseTitleEntityMapper = get()
        val dispatchers: AppDispatchers = get()
        NewReleaseViewModel(
            getNewReleaseUseCase,
            dispatchers,
            newReleaseMapper
        )
    }

    // Since the mappers are factories, each HomeSearchViewModel instance receives its own new
    // genre and hashtag mappers.
    viewModel {
        val getAllGenreUseCase: GetAllGenreUseCase = get()
        val getHashTagsUseCase: GetHashTagsUseCase = get()
        val dispatchers: AppDispatchers = get()
        val genreMapper: GenreItemEntityMapper = get()
        val hashTagMapper: HashTagItemEntityMapper = get()
        val getHashTagFavoritesUseCase: GetHashTagFavoritesUseCase = get()
        HomeSearchViewModel(
            getAllGenreUseCase,
            getHashTagsUseCase,
            getHashTagFavoritesUseCase,
            dispatchers,
            genreMapper,
            hashTagMapper,
        )
    }

    // Each get() resolves by the matching constructor parameter's type, and each of those types
    // needs a definition in some loaded module.
    viewModel { HashTagFavoriteViewModel(get(), get(), get()) }
}
