package com.melralin.repository.di

import com.melralin.domain.repositories.BookshelfRepository
import com.melralin.repository.bookshelf.BookshelfRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BookshelfRepositoryDefinition : Function2<Scope, DefinitionParameters, BookshelfRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): BookshelfRepository {
        // Named arguments make the order irrelevant; each p1.get() is typed by its parameter and
        // throws when no matching definition exists.
        return BookshelfRepositoryImpl(
            bookshelfApiService = p1.get(),
            downloadHistoryService = p1.get(),
            bookshelfFavoriteEntityMapper = p1.get(),
            bookshelfHistoryEntityMapper = p1.get(),
            bookshelfRentBuyEntityMapper = p1.get(),
            remoteExceptionInterceptor = p1.get()
        )
    }

}
