/*
 * Koin definitions for the stories feature: view models, mappers, navigators and a favorite-title
 * bus sender. View model constructors pull their dependencies with get(), which Koin resolves by
 * type from this module or other loaded modules. The use cases and dispatchers they ask for must
 * therefore be declared elsewhere before any of these view models is requested.
 */
package com.melralin.stories.di

import com.melralin.common.bus.FavoriteTitleBus
import com.melralin.navigation.StoryNavigator
import com.melralin.navigation.VideoChapterNavigator
import com.melralin.navigation.VideoChapterViewNavigator
import com.melralin.stories.mapper.StoryItemMapper
import com.melralin.stories.mapper.VideoChapterModelMapper
import com.melralin.stories.mapper.VideoChapterViewItemMapper
import com.melralin.stories.navigation.StoryNavigatorImpl
import com.melralin.stories.navigation.VideoChapterNavigatorImpl
import com.melralin.stories.navigation.VideoChapterViewNavigatorImpl
import com.melralin.stories.viewmodel.StoryItemViewModel
import com.melralin.stories.viewmodel.StorySharedViewModel
import com.melralin.stories.viewmodel.VideoChapterListViewModel
import com.melralin.stories.viewmodel.VideoChapterViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val createStoryModule = module {
    // view models
    viewModel {
        // Each get() is matched by the declared parameter type; an unresolvable type throws when
        // the view model is created, not when the module loads.
        VideoChapterViewModel(
            appDispatchers = get(),
            getVideoChapterViewUseCase = get(),
            videoChapterViewItemMapper = get(),
            addVideoChapterViewHistoryUseCase = get(),
            favoriteTitleUseCase = get(),
            deleteFavoriteTitleUseCase = get(),
        )
    }
    viewModel {
        VideoChapterListViewModel(
            appDispatchers = get(),
            getListVideoChapterUseCase = get(),
            videoChapterModelMapper = get(),
        )
    }
    viewModel {
        StoryItemViewModel(
            appDispatchers = get(),
            getListVideoChapterUseCase = get(),
            favoriteTitleUseCase = get(),
            deleteFavoriteTitleUseCase = get(),
            addVideoTitleAlreadyWatchedUseCase = get(),
            getVideoTitleAlreadyWatchedUseCase = get(),
            addVideoTitleStatusUseCase = get(),
            storyItemMapper = get(),
        )
    }

    viewModel {
        StorySharedViewModel()
    }

    // mapper
    factory {
        // factory yields a new mapper on each injection, so any state inside a mapper is not
        // shared between consumers.
        StoryItemMapper()
    }

    factory {
        VideoChapterViewItemMapper()
    }

    factory {
        VideoChapterModelMapper()
    }

    // navigator
    single<StoryNavigator> {
        // Registered under the interface type, so callers inject StoryNavigator; single keeps one
        // instance for the container's lifetime.
        StoryNavigatorImpl()
    }
    single<VideoChapterNavigator> {
        VideoChapterNavigatorImpl()
    }
    single<VideoChapterViewNavigator> {
        VideoChapterViewNavigatorImpl()
    }

    factory {
        // Each request gets its own Sender instance rather than a shared one.
        FavoriteTitleBus.Sender()
    }
}
