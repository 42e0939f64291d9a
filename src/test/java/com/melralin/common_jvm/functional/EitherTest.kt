/*
 * Checks Either.runSuspendWithCatchError and map. The network interceptor claims only IOException,
 * as a NetworkError holding the class's simple name, and returns null otherwise. The server
 * interceptor claims any exception as ServerError(-1, message). The tests show that the
 * interceptors are asked in list order, that an unclaimed exception becomes UnCatchError, and that
 * cancellation ends the caller without producing a result.
 */
package com.melralin.common_jvm.functional

import com.melralin.common_jvm.exception.ExceptionInterceptor
import com.melralin.common_jvm.exception.Failure
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class EitherTest {

  private val network = object : ExceptionInterceptor {
    override fun handleException(exception: Exception): Failure? =
      if (exception is IOException) Failure.NetworkError(exception.javaClass.simpleName) else null
  }

  private val server = object : ExceptionInterceptor {
    override fun handleException(exception: Exception): Failure? =
      Failure.ServerError(-1, exception.message)
  }

  @Test
  fun anExceptionGoesToTheFirstInterceptorThatClaimsIt() = runBlocking {
    // network claims the IOException first, so server's catch-all never sees it.
    val result = Either.runSuspendWithCatchError<Int>(listOf(network, server)) { throw IOException("down") }
    assertEquals(Failure.NetworkError("IOException"), result.fail)

    // network returns null here, so server's claim wins.
    val other = Either.runSuspendWithCatchError<Int>(listOf(network, server)) { throw IllegalStateException("boom") }
    val failure = other.fail as Failure.ServerError
    assertEquals(-1, failure.errorCode)
    assertEquals("boom", failure.errorMsg)
  }

  @Test
  fun anExceptionNoInterceptorClaimsIsCarriedAsUnCatchError() = runBlocking {
    val thrown = IllegalArgumentException("bad")
    // With only network in the list, nothing claims the exception, and UnCatchError carries the
    // very instance that was thrown.
    val result = Either.runSuspendWithCatchError<Int>(listOf(network)) { throw thrown }
    assertTrue(result.isFailure())
    assertSame(thrown, (result.fail as Failure.UnCatchError).exception)
  }

  @Test
  fun cancellingTheCallerEndsItInsteadOfReturningAFailure() = runBlocking {
    val started = CompletableDeferred<Unit>()
    var result: Either<Failure, Int>? = null
    val caller = launch {
      result = Either.runSuspendWithCatchError<Int>(listOf(network, server)) {
        // Completing started from inside the block ensures the cancel lands while the block is
        // suspended.
        started.complete(Unit)
        awaitCancellation()
      }
    }
    started.await()
    caller.cancel()
    caller.join()
    // result stays null: cancellation propagated out of runSuspendWithCatchError, so the
    // assignment never ran and no Fail was returned.
    assertNull(result)
  }

  @Test
  fun mapRunsOnlyOnSuccess() {
    val success: Either<Failure, Int> = Either.Success(2)
    val fail: Either<Failure, Int> = Either.Fail(Failure.InternetError)
    // map applies to the success value, so 2 + 1 gives 3, while the Fail passes through as the
    // same Failure object.
    assertEquals(3, success.map { it + 1 }.success)
    assertSame(Failure.InternetError, fail.map { it + 1 }.fail)
  }
}
