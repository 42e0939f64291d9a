/*
 * Asks UsersRepository to record receipt of the attendance bonus named by attId. It returns the
 * repository's Either result without change.
 */
package com.melralin.domain.usecases.user

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.repositories.UsersRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class ReceiveAttendanceBonusUseCase(private val usersRepository: UsersRepository) :
    UseCase<ReceiveAttendanceBonusUseCase.ReceiveAttendanceBonusUseCaseParam, Boolean>() {

    override suspend fun executeInternal(params: ReceiveAttendanceBonusUseCaseParam): Either<Failure, Boolean> {
        // attId has no range check here, so zero or negative values reach receivingAttendanceBonus
        // as given.
        return usersRepository.receivingAttendanceBonus(params.attId)
    }

    data class ReceiveAttendanceBonusUseCaseParam(
        val attId: Int
    ) : UseCaseParams
}
