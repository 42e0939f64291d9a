/*
 * Translates a ServerException with server error code -3005 into LinkAccountExistFailure. Any
 * other exception, including other server codes, yields null.
 */
package com.melralin.repository.users

import com.melralin.common_jvm.exception.ExceptionInterceptor
import com.melralin.common_jvm.exception.Failure
import com.melralin.remote.util.ServerException

class LinkAccountExceptionInterceptor : ExceptionInterceptor {
    override fun handleException(exception: Exception): Failure? {
        return if (exception is ServerException && exception.serverErrorCode == -3005) {
            LinkAccountExistFailure
        } else null
    }
}
