/*
 * Carries the coroutine scope and filter text that GetTop50UseCase forwards to the repository.
 */
package com.melralin.domain.usecases.top50

import com.melralin.domain.usecases.base.UseCaseParams
import kotlinx.coroutines.CoroutineScope

data class GetTop50UseCaseParams(val scope: CoroutineScope, val filterAllText: String) :
  UseCaseParams
