/*
 * Fetches banners from EventService and turns them into domain BannerEntity values, wrapping each
 * call in runSuspendWithCatchError with the remote exception interceptor. Every method checks the
 * response header first. A successful header hands response.data to one of three mappers. Any
 * other header becomes Failure.ServerError, carrying the server's result code and message, and the
 * mapper is not called.
 */
package com.melralin.repository.event

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.common_jvm.functional.Either.Companion.runSuspendWithCatchError
import com.melralin.domain.entities.banner.BannerEntity
import com.melralin.domain.repositories.EventRepository
import com.melralin.remote.EventService
import com.melralin.remote.exception_interceptor.RemoteExceptionInterceptor
import com.melralin.repository.event.mapper.EventBannerMapper
import com.melralin.repository.event.mapper.PromotionBannerMapper
import com.melralin.repository.event.mapper.TopupBannerMapper

class EventRepositoryImpl(
    private val remoteExceptionInterceptor: RemoteExceptionInterceptor,
    private val eventService: EventService,
    private val eventBannerMapper: EventBannerMapper,
    private val promotionBannerMapper: PromotionBannerMapper,
    private val topupBannerMapper: TopupBannerMapper
) : EventRepository {
    /**
     * Both branches build an Either, so the header alone decides the outcome. Exceptions thrown by
     * the service call or the mapper are not handled here and are left to runSuspendWithCatchError
     * and its interceptor list.
     */
    override suspend fun getBanner(): Either<Failure, List<BannerEntity>> =
        runSuspendWithCatchError(
            listOf(remoteExceptionInterceptor)
        ) {
            val response = eventService.getBanner()

            if (response.header.isSuccessful)
                Either.Success(eventBannerMapper.map(response.data))
            else
                Either.Fail(Failure.ServerError(response.header.resultCode, response.header.resultMessage))
        }

    override suspend fun getPromotionBanner(): Either<Failure, List<BannerEntity>> =
        runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {

            // This reads the same getBanner endpoint as getBanner. Only the mapper differs, so the
            // two results are two mappings of one kind of response.
            val response = eventService.getBanner()

            if (response.header.isSuccessful)
                Either.Success(promotionBannerMapper.map(response.data))
            else
                Either.Fail(Failure.ServerError(response.header.resultCode, response.header.resultMessage))
        }


    /**
     * The mapper yields a BannerEntity even for a null banner, so Success always holds one; a
     * Fail only comes from a server error or a caught exception.
     */
    override suspend fun getTopupBanner(): Either<Failure, BannerEntity> =
        runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            // This uses a separate endpoint from the two list methods and yields one entity
            // instead of a list.
            val response = eventService.getTopupBanner()
            if (response.header.isSuccessful)
                Either.Success(topupBannerMapper.map(response.data))
            else
                Either.Fail(Failure.ServerError(response.header.resultCode, response.header.resultMessage))
        }

}
