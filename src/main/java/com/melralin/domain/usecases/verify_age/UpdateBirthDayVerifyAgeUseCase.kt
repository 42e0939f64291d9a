/*
 * Forwards a birthday string to the verify-age repository and returns the resulting status entity
 * or failure as an Either, with no logic of its own.
 */
package com.melralin.domain.usecases.verify_age

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.verify_age.VerifyAgeStatusEntity
import com.melralin.domain.repositories.VerifyAgeRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class UpdateBirthDayVerifyAgeUseCase constructor(
    private val verifyAgeRepository: VerifyAgeRepository
) : UseCase<UpdateBirthDayVerifyAgeUseCase.UpdateBirthDayVerifyAgeUseCaseParam, VerifyAgeStatusEntity>() {
    /**
     * Returns the repository's Either unchanged, so both the Failure and the status value come
     * from updateBirthDayForVerifyAge.
     */
    override suspend fun executeInternal(params: UpdateBirthDayVerifyAgeUseCaseParam): Either<Failure, VerifyAgeStatusEntity> {
        return verifyAgeRepository.updateBirthDayForVerifyAge(
           params.birthday
        )
    }

    /**
     * The birthday is kept as raw text; nothing here parses or checks its format before it reaches
     * the repository.
     */
    data class UpdateBirthDayVerifyAgeUseCaseParam(val birthday : String) : UseCaseParams
}
