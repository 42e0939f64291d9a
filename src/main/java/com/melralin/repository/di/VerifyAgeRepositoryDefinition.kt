/*
 * Builds the VerifyAgeRepository for Koin as a VerifyAgeRepositoryImpl, resolving its exception
 * interceptor and remote service from the calling scope.
 */
package com.melralin.repository.di

import com.melralin.domain.repositories.VerifyAgeRepository
import com.melralin.remote.VerifyAgeService
import com.melralin.remote.exception_interceptor.RemoteExceptionInterceptor
import com.melralin.repository.verify_age.VerifyAgeRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VerifyAgeRepositoryDefinition: (Scope, DefinitionParameters) -> VerifyAgeRepository {
    override fun invoke(scope: Scope, params: DefinitionParameters): VerifyAgeRepository {
        // Both dependencies must be resolvable from the scope; arguments are positional,
        // interceptor first and then service, and the parameters go unused.
        return VerifyAgeRepositoryImpl(
            scope.get<RemoteExceptionInterceptor>(),
            scope.get<VerifyAgeService>(),
        )
    }
}
