/*
 * Assembles the EventRepository by resolving five collaborators from the Koin scope and passing
 * them to EventRepositoryImpl. These are the event service, three banner mappers and the remote
 * exception interceptor.
 */
package com.melralin.repository.di

import com.melralin.domain.repositories.EventRepository
import com.melralin.remote.EventService
import com.melralin.remote.exception_interceptor.RemoteExceptionInterceptor
import com.melralin.repository.event.EventRepositoryImpl
import com.melralin.repository.event.mapper.EventBannerMapper
import com.melralin.repository.event.mapper.PromotionBannerMapper
import com.melralin.repository.event.mapper.TopupBannerMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EventRepositoryDefinition : (Scope, DefinitionParameters) -> EventRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventRepository {
        // Each scope.get() resolves the definition registered for the declared type of its local.
        // If any lookup fails, the constructor below is never reached.
        val service: EventService = scope.get()
        val eventBannerMapper: EventBannerMapper = scope.get()
        val promotionBannerMapper: PromotionBannerMapper = scope.get()
        val topupBannerMapper: TopupBannerMapper = scope.get()
        val remoteExceptionInterceptor: RemoteExceptionInterceptor = scope.get()
        // Arguments are positional, and the interceptor comes first, unlike the lookup order
        // above. Any change to EventRepositoryImpl's parameter list must be mirrored here.
        return EventRepositoryImpl(
            remoteExceptionInterceptor,
            service,
            eventBannerMapper,
            promotionBannerMapper,
            topupBannerMapper
        )
    }
}
