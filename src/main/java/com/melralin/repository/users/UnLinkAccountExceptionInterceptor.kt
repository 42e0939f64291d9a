/*
 * Translates a ServerException with server error code -3009 into UnlinkAccountLastOpenIDFailure.
 * Any other exception or server code yields null.
 */
package com.melralin.repository.users

import com.melralin.common_jvm.exception.ExceptionInterceptor
import com.melralin.common_jvm.exception.Failure
import com.melralin.remote.util.ServerException

class UnLinkAccountExceptionInterceptor : ExceptionInterceptor {
    override fun handleException(exception: Exception): Failure? {
        return if (exception is ServerException && exception.serverErrorCode == -3009) {
            UnlinkAccountLastOpenIDFailure
        } else null
    }
}
