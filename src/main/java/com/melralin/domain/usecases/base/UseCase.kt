/*
 * Base for suspending use cases: callers invoke execute, which switches to the constructor's
 * dispatcher (Dispatchers.IO unless another is passed) and runs the subclass's executeInternal
 * there.
 */
package com.melralin.domain.usecases.base

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class UseCase<in Params : UseCaseParams, Result>(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun execute(params: Params): Either<Failure, Result> {
        return withContext(dispatcher) {
            executeInternal(params)
        }
    }

    /**
     * Subclasses implement this and do not call it themselves, so the dispatcher switch in execute
     * is not bypassed.
     */
    protected abstract suspend fun executeInternal(params: Params): Either<Failure, Result>
}
