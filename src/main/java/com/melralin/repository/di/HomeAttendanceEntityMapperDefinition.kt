package com.melralin.repository.di

import com.melralin.repository.home.mapper.HomeAttendanceEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeAttendanceEntityMapperDefinition : Function2<Scope, DefinitionParameters, HomeAttendanceEntityMapper> {
    /**
     * Constructs the mapper directly; no other definition must be registered for it.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): HomeAttendanceEntityMapper {
        return HomeAttendanceEntityMapper()
    }
}
