/*
 * Sends the chosen filter values for one content type to the top 50 repository and returns its
 * Either result, a Failure or a Boolean, as it is.
 */
package com.melralin.domain.usecases.top50

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.repositories.Top50Repository
import com.melralin.domain.usecases.base.UseCase

class UpdateFilterTop50UseCase(private val top50Repository: Top50Repository) :
  UseCase<UpdateFilterTop50UseCaseParams, Boolean>() {
  override suspend fun executeInternal(params: UpdateFilterTop50UseCaseParams): Either<Failure, Boolean> {
    return top50Repository.updateSelectionFilters(params.contentType, params.filters)
  }
}
