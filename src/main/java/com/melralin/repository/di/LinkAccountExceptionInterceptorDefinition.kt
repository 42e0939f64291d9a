/*
 * Supplies a new LinkAccountExceptionInterceptor on every invocation. It has no constructor
 * arguments, so neither the scope nor the parameters are consulted.
 */
package com.melralin.repository.di

import com.melralin.repository.users.LinkAccountExceptionInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LinkAccountExceptionInterceptorDefinition :
    (Scope, DefinitionParameters) -> LinkAccountExceptionInterceptor {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LinkAccountExceptionInterceptor {
        return LinkAccountExceptionInterceptor()
    }
}
