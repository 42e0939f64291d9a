/*
 * Koin definition that wraps the Context resolved from the scope in a new PopupBannerStore, so a
 * Context must be registered first.
 */
package com.melralin.repository.di

import android.content.Context
import com.melralin.repository.home.PopupBannerStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PopupBannerStoreDefinition : Function2<Scope, DefinitionParameters, PopupBannerStore> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = PopupBannerStore(scope.get<Context>())
}
