/*
 * Koin definition for a BookshelfFavoriteEntityMapper, whose one constructor dependency comes from
 * the scope; BookshelfRepositoryDefinition asks for this mapper type. The definition parameters
 * are unused.
 */
package com.melralin.repository.di

import com.melralin.repository.bookshelf.mapper.BookshelfFavoriteEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BookshelfFavoriteEntityMapperDefinition : Function2<Scope, DefinitionParameters, BookshelfFavoriteEntityMapper> {
    override fun invoke(scope: Scope, params: DefinitionParameters): BookshelfFavoriteEntityMapper {
        return BookshelfFavoriteEntityMapper(scope.get())
    }

}
