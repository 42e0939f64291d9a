/*
 * Assembles the TitleDetailRepository from three scope lookups: the remote exception interceptor,
 * the title-detail service and the response mapper. All three are passed straight to
 * TitleDetailRepositoryImpl.
 */
package com.melralin.repository.di

import com.melralin.domain.repositories.TitleDetailRepository
import com.melralin.remote.TitleDetailService
import com.melralin.remote.exception_interceptor.RemoteExceptionInterceptor
import com.melralin.repository.title_detail.TitleDetailRepositoryImpl
import com.melralin.repository.title_detail.mapper.TitleDetailResponseMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TitleDetailRepositoryDefinition : (Scope, DefinitionParameters) -> TitleDetailRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TitleDetailRepository {
        // The explicit type arguments fix which registration each lookup resolves. A missing
        // registration makes the lookup fail before the repository is constructed.
        return TitleDetailRepositoryImpl(
            scope.get<RemoteExceptionInterceptor>(),
            scope.get<TitleDetailService>(),
            scope.get<TitleDetailResponseMapper>()
        )
    }
}
