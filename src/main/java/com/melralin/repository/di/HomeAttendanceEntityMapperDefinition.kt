/*
 * Koin definition that builds a HomeAttendanceEntityMapper with its no-argument constructor; it
 * reads neither the scope nor the definition parameters.
 */
package com.melralin.repository.di

import com.melralin.repository.home.mapper.HomeAttendanceEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeAttendanceEntityMapperDefinition : Function2<Scope, DefinitionParameters, HomeAttendanceEntityMapper> {
    override fun invoke(scope: Scope, params: DefinitionParameters): HomeAttendanceEntityMapper {
        return HomeAttendanceEntityMapper()
    }
}
