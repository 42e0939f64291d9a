package com.melralin.common_jvm.exception

/**
 * Turns an exception caught by Either.runSuspendWithCatchError into a Failure. Null means this
 * interceptor does not handle it, and the next one in the list is asked.
 */
interface ExceptionInterceptor {
  fun handleException(exception: Exception): Failure?
}
