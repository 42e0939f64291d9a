/*
 * Builds a UserNickNameExceptionInterceptor with no constructor arguments each time Koin calls
 * this definition. The scope and parameters are not read.
 */
package com.melralin.repository.di

import com.melralin.repository.users.UserNickNameExceptionInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserNickNameExceptionInterceptorDefinition :
    (Scope, DefinitionParameters) -> UserNickNameExceptionInterceptor {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserNickNameExceptionInterceptor {
        return UserNickNameExceptionInterceptor()
    }
}
