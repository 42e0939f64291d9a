/*
 * Declares one call returning all new-release titles wrapped in an Either.
 */
package com.melralin.domain.repositories

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.AllTitleEntity

interface NewReleaseRepository {
    suspend fun getAllTitleByNewRelease(): Either<Failure, AllTitleEntity>
}
