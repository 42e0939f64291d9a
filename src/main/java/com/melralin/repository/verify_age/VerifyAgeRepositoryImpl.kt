/*
 * Sends a birthday to the age-verification service and turns the reply into either a verification
 * status entity or a server failure. The service call runs inside Either.runSuspendWithCatchError
 * with the remote exception interceptor passed in. The header's success flag then chooses which
 * result is built.
 */
package com.melralin.repository.verify_age

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.verify_age.VerifyAgeStatusEntity
import com.melralin.domain.entities.verify_age.VerifyAgeTypeEntity
import com.melralin.domain.repositories.VerifyAgeRepository
import com.melralin.remote.BirthdayBody
import com.melralin.remote.VerifyAgeService
import com.melralin.remote.entities.verify_age.VerifyAgeStatusResponse
import com.melralin.remote.exception_interceptor.RemoteExceptionInterceptor

class VerifyAgeRepositoryImpl(
    private val remoteExceptionInterceptor: RemoteExceptionInterceptor,
    private val verifyAgeService: VerifyAgeService
) : VerifyAgeRepository {

    override suspend fun updateBirthDayForVerifyAge(birthday: String): Either<Failure, VerifyAgeStatusEntity> {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            verifyAgeService.updateBirthDayForVerifyAge(BirthdayBody(birthday)).run {
                // A null success flag is passed through defaultFalse before it picks the branch.
                if (header.isSuccessful.defaultFalse()) {
                    Either.Success(
                        VerifyAgeStatusEntity(
                            VerifyAgeTypeEntity.findVerifyAgeType(
                                (data as VerifyAgeStatusResponse?)?.ageVerificationStatus.defaultEmpty()
                            )
                        )
                    )
                } else {
                    // The header's result code and message are carried into the failure, after
                    // null checks through defaultZero and defaultEmpty.
                    Either.Fail(
                        Failure.ServerError(
                            header.resultCode.defaultZero(),
                            header.resultMessage.defaultEmpty()
                        )
                    )
                }
            }
        }
    }
}
