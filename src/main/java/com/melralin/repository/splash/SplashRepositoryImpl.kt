/*
 * Fetches splash-stage data (server status, application info, stop status, token results) and
 * triggers a history restore. Every method runs its body inside Either.runSuspendWithCatchError
 * with a one-element list holding the same remote exception interceptor. Each method returns an
 * Either of Failure or its value. In four methods the remote payload is cast to the expected type
 * and, where an entity is returned, converted by an injected mapper or inline. The methods share
 * no mutable state and need no call order.
 */
package com.melralin.repository.splash

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.splash.ApplicationInfoEntity
import com.melralin.domain.entities.splash.ServerStatusEntity
import com.melralin.domain.entities.splash.StopStatusEntity
import com.melralin.domain.repositories.SplashRepository
import com.melralin.local.service.HistoryRestoreService
import com.melralin.remote.ApiDataSource
import com.melralin.remote.MelraLinService
import com.melralin.remote.MaintenanceService
import com.melralin.remote.SplashService
import com.melralin.remote.entities.login.ChangeTokenParams
import com.melralin.remote.entities.splash.ApplicationInfoResponse
import com.melralin.remote.entities.splash.ServerStatusResponse
import com.melralin.remote.entities.splash.StopStatusEntityResponse
import com.melralin.remote.exception_interceptor.RemoteExceptionInterceptor
import com.melralin.repository.splash.mapper.ApplicationInfoEntityMapper
import com.melralin.repository.splash.mapper.HistoryRestoreEntityMapper
import com.melralin.repository.splash.mapper.ServerStatusEntityMapper

class SplashRepositoryImpl(
        private val remoteExceptionInterceptor: RemoteExceptionInterceptor,
        private val splashService: SplashService,
        private val maintenanceService: MaintenanceService,
        private val serverStatusEntityMapper: ServerStatusEntityMapper,
        private val applicationInfoEntityMapper: ApplicationInfoEntityMapper,
        private val historyRestoreEntityMapper: HistoryRestoreEntityMapper,
        private val historyRestoreService: HistoryRestoreService,
        private val apiDataSource: ApiDataSource,
        private val melraLinService: MelraLinService
) : SplashRepository {

    override suspend fun checkServerStatus(): Either<Failure, ServerStatusEntity> {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            // The cast is not checked at compile time, so data of another type throws
            // ClassCastException inside the wrapper block.
            val responseRaw = maintenanceService.checkServerStatus().data as ServerStatusResponse
            Either.Success(serverStatusEntityMapper.map(responseRaw))
        }
    }

    override suspend fun checkApplicationInfo(appId: String): Either<Failure, ApplicationInfoEntity> {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val responseRaw = splashService.checkApplicationInfo(appId).data as ApplicationInfoResponse
            Either.Success(applicationInfoEntityMapper.map(responseRaw))
        }
    }

    override suspend fun restoreHistoryList(userID: Long): Either<Failure, Boolean> {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            // The Boolean from doRestore is wrapped as is, so a false result is still a Success.
            Either.Success(historyRestoreService.doRestore(userID))
        }
    }

    override suspend fun tokenChange(userId: Long, userIds: String,time :Long,  encryptToken: String): Either<Failure, String> {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            // Concatenating with an empty string turns the time into its decimal text, so 42
            // becomes "42"; only userIds and these params reach the service.
            val params = ChangeTokenParams(""+time, encryptToken)
            Either.Success(melraLinService.tokenChange(userIds, params).data as String)
        }
    }

    override suspend fun pushToken(pushToken: String, userId: Int): Either<Failure, String>  {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val response = splashService.pushToken(pushToken)
            // Success is decided only by the header flag, and a null flag counts as false, so the
            // request is treated as failed.
            if (response.header.isSuccessful.defaultFalse()) {
                // The success value echoes the inputs joined by one space, so token "abc" and user
                // 7 give "abc 7".
                Either.Success("$pushToken $userId")
            } else {
                // The failure carries the header's result code and message, passed through
                // defaultZero and defaultEmpty for when either is null.
                Either.Fail(Failure.ServerError(response.header.resultCode.defaultZero(),response.header.resultMessage.defaultEmpty()))
            }
        }
    }


    override suspend fun stopStatus(): Either<Failure, StopStatusEntity>  {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            // The stopStatus result is cast directly, without reading a data field, and its open,
            // imageUrl and forwardUrl are copied positionally into the entity.
            val data = apiDataSource.stopStatus() as StopStatusEntityResponse
            Either.Success(StopStatusEntity(data.open,data.imageUrl,data.forwardUrl))
        }
    }

}
