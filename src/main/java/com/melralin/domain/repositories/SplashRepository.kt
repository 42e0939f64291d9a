/*
 * Declares startup checks: server status, application info, stop status, push token upload,
 * history restore and token change.
 */
package com.melralin.domain.repositories

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.splash.ApplicationInfoEntity
import com.melralin.domain.entities.splash.ServerStatusEntity
import com.melralin.domain.entities.splash.StopStatusEntity

interface SplashRepository {

    suspend fun checkServerStatus(): Either<Failure, ServerStatusEntity>

    suspend fun checkApplicationInfo(appId: String): Either<Failure, ApplicationInfoEntity>

    /**
     * Same signature as LoginRepository.pushToken, with an Int userId where the other calls here
     * use Long.
     */
    suspend fun pushToken(pushToken: String, userId: Int): Either<Failure, String>

    suspend fun restoreHistoryList(userId: Long): Either<Failure, Boolean>

    suspend fun stopStatus(): Either<Failure, StopStatusEntity>

    suspend fun tokenChange(userId: Long, userIds: String, time: Long, encryptToken: String): Either<Failure, String>
}
