/*
 * Supplies Koin with a newly constructed BookshelfTypeMapper on each invocation, taking no
 * dependencies from the scope and ignoring the definition parameters.
 */
package com.melralin.repository.di

import com.melralin.repository.bookshelf.mapper.BookshelfTypeMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BookshelfTypeMapperDefinition : Function2<Scope, DefinitionParameters, BookshelfTypeMapper> {
    override fun invoke(scope: Scope, params: DefinitionParameters): BookshelfTypeMapper {
        return BookshelfTypeMapper()
    }

}
