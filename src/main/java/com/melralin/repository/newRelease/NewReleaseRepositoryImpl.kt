/*
 * Implements the new-release repository without any fetch: every call succeeds with an
 * AllTitleEntity built from four fresh empty lists.
 */
package com.melralin.repository.newRelease

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.AllTitleEntity
import com.melralin.domain.repositories.NewReleaseRepository

class NewReleaseRepositoryImpl :NewReleaseRepository{
    override suspend fun getAllTitleByNewRelease(): Either<Failure, AllTitleEntity> {
        return Either.Success(AllTitleEntity(arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf()))
    }
}
