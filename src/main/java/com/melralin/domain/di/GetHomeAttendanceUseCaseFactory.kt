/*
 * Supplies Koin with a GetHomeAttendanceUseCase, resolving its HomeRepository dependency from the
 * scope passed in.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.usecases.home.GetHomeAttendanceUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetHomeAttendanceUseCaseFactory: Function2<Scope, DefinitionParameters, GetHomeAttendanceUseCase> {
	/**
	 * Definition parameters are ignored; a new use case is constructed on each call.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): GetHomeAttendanceUseCase = GetHomeAttendanceUseCase(
		scope.get<HomeRepository>(null, null)
	)
}
