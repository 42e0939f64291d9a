/*
 * Registers the Koin definitions for the bookshelf screens: the tab ViewModels and the shared
 * ViewModels, one preferences holder, a fragment provider bound to its interface, and the item
 * mappers. Koin builds each ViewModel by resolving its constructor arguments from the container.
 * Those arguments include dispatchers, use cases and a repository that this module does not
 * define, so they must be loaded into the same container before any of these ViewModels is
 * requested.
 */
package com.melralin.bookshelf.di

import com.melralin.bookshelf.config.BookshelfSharedPrefs
import com.melralin.bookshelf.mapper.BookshelfItemTypeMapper
import com.melralin.bookshelf.mapper.BookshelfLocalHistoryEntityMapper
import com.melralin.bookshelf.navigation.MainBookShelfFragmentProviderImpl
import com.melralin.bookshelf.views.BookshelfSharedViewModel
import com.melralin.bookshelf.views.tabs.download.BookshelfDownloadViewModel
import com.melralin.bookshelf.views.tabs.download.mapper.BookshelfDownloadItemMapper
import com.melralin.bookshelf.views.tabs.favorite.BookshelfFavoriteSharedViewModel
import com.melralin.bookshelf.views.tabs.favorite.BookshelfFavoriteViewModel
import com.melralin.bookshelf.views.tabs.favorite.list.BookshelfFavoriteListViewModel
import com.melralin.bookshelf.views.tabs.favorite.mapper.BookshelfFavoriteItemMapper
import com.melralin.bookshelf.views.tabs.history.list.BookshelfHistoryListViewModel
import com.melralin.bookshelf.views.tabs.history.mapper.BookshelfHistoryItemFromLocalMapper
import com.melralin.bookshelf.views.tabs.history.mapper.BookshelfHistoryItemMapper
import com.melralin.bookshelf.views.tabs.rent_buy.list.BookshelfRentBuyListViewModel
import com.melralin.bookshelf.views.tabs.rent_buy.mapper.BookshelfRentBuyItemMapper
import com.melralin.common.AppDispatchers
import com.melralin.domain.repositories.BookshelfRepository
import com.melralin.domain.usecases.bookshelf.favorite.GetBookshelfFavoriteListUseCase
import com.melralin.domain.usecases.bookshelf.favorite.RemoveBookshelfFavoriteUseCase
import com.melralin.domain.usecases.bookshelf.favorite.SetBookshelfFavoriteAlarmOnUseCase
import com.melralin.domain.usecases.bookshelf.history.GetBookshelfHistoryListUseCase
import com.melralin.domain.usecases.user.SetNotificationStatusUseCase
import com.melralin.navigation.main.MainBookShelfFragmentProvider
import com.melralin.navigation.main.bookshelf.BookShelfHistoriesProvider
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val bookshelfModule = module {
    // viewModel definitions keep one instance per requesting ViewModelStoreOwner, so owners that
    // resolve from the same store receive the same instance.
    viewModel { 
        BookshelfFavoriteSharedViewModel()
    }
    
    viewModel { 
        BookshelfFavoriteViewModel(get())
    }
    
    // Explicit type arguments fix each argument's type, so reordering the constructor parameters
    // without updating this list fails to compile instead of binding the wrong instances.
    viewModel { 
        BookshelfFavoriteListViewModel(
            get<AppDispatchers>(),
            get<RemoveBookshelfFavoriteUseCase>(),
            get<GetBookshelfFavoriteListUseCase>(),
            get<SetBookshelfFavoriteAlarmOnUseCase>(),
            get<BookshelfFavoriteItemMapper>(),
            get<SetNotificationStatusUseCase>(),
            get<BookshelfRepository>()
        )
    }
    
    viewModel { 
        BookshelfHistoryListViewModel(
            get<AppDispatchers>(),
            get<GetBookshelfHistoryListUseCase>(),
            get<BookshelfHistoryItemMapper>(),
            get<BookShelfHistoriesProvider>(),
            get<BookshelfLocalHistoryEntityMapper>(),
            get<BookshelfHistoryItemFromLocalMapper>()
        )
    }
    
    // Bare get() calls take their types from the constructor parameters, so a missing definition
    // only surfaces at runtime, when Koin first creates the ViewModel.
    viewModel { 
        BookshelfRentBuyListViewModel(
            get(),
            get(),
            get()
        )
    }

    viewModel { BookshelfDownloadViewModel(get(), get(), get(), get(), get()) }
    viewModel { BookshelfSharedViewModel() }

    // single keeps one preferences object for the container's lifetime, and androidContext()
    // throws unless the application context was given to Koin at startup.
    single { BookshelfSharedPrefs(androidContext()) }

    // Registered only under the interface type, so a request for the Impl class itself finds no
    // definition, and each injection gets a new instance.
    factory<MainBookShelfFragmentProvider> { MainBookShelfFragmentProviderImpl() }

    // Unlike the single above, each factory hands every consumer its own new mapper.
    factory { BookshelfFavoriteItemMapper() }
    factory { BookshelfHistoryItemMapper() }
    factory { BookshelfRentBuyItemMapper() }
    factory { BookshelfDownloadItemMapper() }
    factory { BookshelfItemTypeMapper() }
    factory { BookshelfLocalHistoryEntityMapper() }
    factory { BookshelfHistoryItemFromLocalMapper() }
}
