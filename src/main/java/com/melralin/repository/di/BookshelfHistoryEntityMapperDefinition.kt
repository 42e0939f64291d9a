/*
 * Builds a new BookshelfHistoryEntityMapper on each call, with nothing taken from the scope;
 * BookshelfRepositoryDefinition requests this mapper type through scope.get().
 */
package com.melralin.repository.di

import com.melralin.repository.bookshelf.mapper.BookshelfHistoryEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BookshelfHistoryEntityMapperDefinition : Function2<Scope, DefinitionParameters, BookshelfHistoryEntityMapper> {
    override fun invoke(scope: Scope, params: DefinitionParameters): BookshelfHistoryEntityMapper {
        return BookshelfHistoryEntityMapper()
    }
}
