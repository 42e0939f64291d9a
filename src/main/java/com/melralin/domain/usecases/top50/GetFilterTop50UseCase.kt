/*
 * Reads the selection filters for the top 50 list, a map from a string key to a list of strings,
 * and returns the repository's Either unchanged.
 */
package com.melralin.domain.usecases.top50

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.repositories.Top50Repository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetFilterTop50UseCase(private val top50Repository: Top50Repository) :
  UseCase<UseCaseParams.Empty, Map<String, List<String>>>() {
  override suspend fun executeInternal(params: UseCaseParams.Empty): Either<Failure, Map<String, List<String>>> {
    // A Failure from the repository passes straight through.
    return top50Repository.getSelectionFilters()
  }
}
