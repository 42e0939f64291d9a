/*
 * Sends a birthday as a string for age verification and returns the resulting
 * VerifyAgeStatusEntity or a Failure.
 */
package com.melralin.domain.repositories

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.verify_age.VerifyAgeStatusEntity

interface VerifyAgeRepository {
    suspend fun updateBirthDayForVerifyAge(birthday: String): Either<Failure, VerifyAgeStatusEntity>
}
