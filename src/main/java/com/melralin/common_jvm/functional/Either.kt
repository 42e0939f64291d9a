/*
 * Either holds either a failure value (Fail) or a result (Success). flatMap chains steps and stops
 * at the first Fail. map wraps each result back into Success. runSuspendWithCatchError runs a
 * suspend action and turns thrown exceptions into Fail values.
 */
package com.melralin.common_jvm.functional

import com.melralin.common_jvm.exception.ExceptionInterceptor
import com.melralin.common_jvm.exception.Failure
import kotlin.coroutines.cancellation.CancellationException

sealed class Either<out L, out R> {

  data class Fail<out L>(val a: L) : Either<L, Nothing>()
  data class Success<out R>(val b: R) : Either<Nothing, R>()

  fun isSuccess(): Boolean = this is Success
  fun isFailure(): Boolean = this is Fail

  fun <F> fail(a: F): Fail<F> = Fail(a)
  fun <S> success(b: S): Success<S> = Success(b)

  val success: R?
    get() = (this as? Success<R>)?.b

  val fail: L?
    get() = (this as? Fail<L>)?.a

  fun either(fnL: (L) -> Unit, fnR: (R) -> Unit) = when (this) {
    is Fail -> fnL(a)
    is Success -> fnR(b)
  }

  companion object {
    suspend fun <S> runSuspendWithCatchError(
      errorInterceptors: List<ExceptionInterceptor> = listOf(),
      action: (suspend () -> Either<Failure, S>)
    ): Either<Failure, S> {
      try {
        return action()
      } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation keeps propagating instead of being turned into a
        // Fail.
        throw e
      } catch (e: Exception) {
        // Interceptors are tried in list order and the first non-null Failure wins; if none
        // matches, the exception is wrapped as UnCatchError.
        errorInterceptors.forEach {
          val failure = it.handleException(e)
          if (failure != null) {
            return Fail(failure)
          }
        }
        return Fail(Failure.UnCatchError(e))
      }
    }
  }
}

fun <A, B, C> ((A) -> B).compose(f: (B) -> C): (A) -> C = { f(this(it)) }

/**
 * A Fail is rebuilt with the new result type and passed through without calling fn.
 */
fun <T, L, R> Either<L, R>.flatMap(fn: (R) -> Either<L, T>): Either<L, T> = when (this) {
  is Either.Fail -> Either.Fail(a)
  is Either.Success -> fn(b)
}

fun <T, L, R> Either<L, R>.map(fn: (R) -> T): Either<L, T> =
  this.flatMap(fn.compose(::success))
