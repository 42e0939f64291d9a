/*
 * Builds a BookshelfRentBuyEntityMapper for Koin, wiring in a BookshelfTypeMapper resolved from
 * the calling scope.
 */
package com.melralin.repository.di

import com.melralin.repository.bookshelf.mapper.BookshelfRentBuyEntityMapper
import com.melralin.repository.bookshelf.mapper.BookshelfTypeMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BookshelfRentBuyEntityMapperDefinition : (Scope, DefinitionParameters) -> BookshelfRentBuyEntityMapper {
    override fun invoke(scope: Scope, params: DefinitionParameters): BookshelfRentBuyEntityMapper {
        // Resolution fails unless a BookshelfTypeMapper is registered in the scope, and the
        // definition parameters go unused.
        return BookshelfRentBuyEntityMapper(scope.get<BookshelfTypeMapper>())
    }
}
