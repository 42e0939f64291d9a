/*
 * Fetches the subscription list and processes one subscription through the remote API, turning
 * each response into an Either. Both methods run their call inside Either.runSuspendWithCatchError
 * with the remote exception interceptor and then read the response header. A successful header
 * yields Success; anything else yields Fail, carrying a ServerError built from the header's code
 * and message.
 */
package com.melralin.repository.subscription

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.SubscriptionItemEntity
import com.melralin.domain.repositories.SubscriptionRepository
import com.melralin.remote.ApiDataSource
import com.melralin.remote.exception_interceptor.RemoteExceptionInterceptor
import com.melralin.repository.sample.mapper.SubscriptionEntityMapper

class SubscriptionRepositoryImpl(
    private val apiDataSource: ApiDataSource,
    private val remoteExceptionInterceptor: RemoteExceptionInterceptor,
    private val subscriptionMapper: SubscriptionEntityMapper,
) : SubscriptionRepository {

    override suspend fun getSubscriptions(): Either<Failure, List<SubscriptionItemEntity>> {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val response = apiDataSource.fetchSubscriptionsAsync()
            // A missing header or missing flag counts as not successful through defaultFalse, so
            // the response falls to the Fail branch.
            if (response.header?.isSuccessful.defaultFalse()) {
                Either.Success(subscriptionMapper.mapList(response.data))
            } else {
                // When the header is null, the code and message come from defaultZero and
                // defaultEmpty rather than from the server.
                Either.Fail(
                    Failure.ServerError(
                        response.header?.resultCode.defaultZero(),
                        response.header?.resultMessage.defaultEmpty()
                    )
                )
            }
        }
    }

    override suspend fun processSubscription(id: String): Either<Failure, Boolean> {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val response = apiDataSource.processSubscriptionAsync(id)
            if (response.header?.isSuccessful.defaultFalse()) {
                // A successful header with no data still gives Success(false), so callers must
                // check the Boolean as well as the Either.
                Either.Success(response.data != null)
            } else {
                Either.Fail(
                    Failure.ServerError(
                        response.header?.resultCode.defaultZero(),
                        response.header?.resultMessage.defaultEmpty()
                    )
                )
            }
        }
    }
}
