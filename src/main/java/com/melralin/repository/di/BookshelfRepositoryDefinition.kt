package com.melralin.repository.di

import com.melralin.domain.repositories.BookshelfRepository
import com.melralin.repository.bookshelf.BookshelfRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BookshelfRepositoryDefinition : Function2<Scope, DefinitionParameters, BookshelfRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): BookshelfRepository {
        // Named arguments make the order irrelevant; each scope.get() is typed by its parameter and
        // throws when no matching definition exists.
        return BookshelfRepositoryImpl(
            bookshelfApiService = scope.get(),
            downloadHistoryService = scope.get(),
            bookshelfFavoriteEntityMapper = scope.get(),
            bookshelfHistoryEntityMapper = scope.get(),
            bookshelfRentBuyEntityMapper = scope.get(),
            remoteExceptionInterceptor = scope.get()
        )
    }

}
