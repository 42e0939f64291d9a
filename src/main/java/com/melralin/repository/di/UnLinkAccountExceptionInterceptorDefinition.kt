/*
 * Builds an UnLinkAccountExceptionInterceptor with no constructor arguments each time Koin calls
 * this definition. Both the scope and the parameters are left unused.
 */
package com.melralin.repository.di

import com.melralin.repository.users.UnLinkAccountExceptionInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UnLinkAccountExceptionInterceptorDefinition :
    (Scope, DefinitionParameters) -> UnLinkAccountExceptionInterceptor {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UnLinkAccountExceptionInterceptor {
        return UnLinkAccountExceptionInterceptor()
    }
}
