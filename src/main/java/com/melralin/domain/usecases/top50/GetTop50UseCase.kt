/*
 * Fetches all top 50 titles from the repository using the caller's coroutine scope and filter
 * text, and returns the repository's Either without mapping it.
 */
package com.melralin.domain.usecases.top50

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.AllTop50TitleEntity
import com.melralin.domain.repositories.Top50Repository
import com.melralin.domain.usecases.base.UseCase

class GetTop50UseCase(private val top50Repository: Top50Repository) :
  UseCase<GetTop50UseCaseParams, AllTop50TitleEntity>() {
  override suspend fun executeInternal(params: GetTop50UseCaseParams): Either<Failure, AllTop50TitleEntity> {
    // The use case launches nothing in the scope and only forwards it.
    return top50Repository.getAllTitles(params.scope, params.filterAllText)
  }
}
