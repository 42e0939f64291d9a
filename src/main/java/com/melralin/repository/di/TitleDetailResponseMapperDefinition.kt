/*
 * Returns a newly constructed TitleDetailResponseMapper whenever Koin invokes it; the mapper needs
 * no dependencies, so the scope and parameters are unused.
 */
package com.melralin.repository.di

import com.melralin.repository.title_detail.mapper.TitleDetailResponseMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TitleDetailResponseMapperDefinition : Function2<Scope, DefinitionParameters, TitleDetailResponseMapper> {
    override fun invoke(scope: Scope, params: DefinitionParameters): TitleDetailResponseMapper {
        return TitleDetailResponseMapper()
    }

}
