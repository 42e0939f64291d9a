/*
 * Maps nickname-related server error codes from a ServerException to fixed failure objects, one
 * failure per code.
 */
package com.melralin.repository.users

import com.melralin.common_jvm.exception.ExceptionInterceptor
import com.melralin.common_jvm.exception.Failure
import com.melralin.remote.util.ServerException

class UserNickNameExceptionInterceptor : ExceptionInterceptor {
    override fun handleException(exception: Exception): Failure? {
        if (exception is ServerException) {
            val serverErrorCode = exception.serverErrorCode
            // Codes other than -2999 and -2004 through -2008 fall through the when and reach the
            // null return, as do non-server exceptions. -2999 maps to the general
            // ServerErrorOccuredFailure.
            when (serverErrorCode) {
                -2999 -> return ServerErrorOccuredFailure
                -2008 -> return NickNameInvalidWordFailure
                -2007 -> return NickNameDuplicatedFailure
                -2006 -> return NickNameSpecialCharacterFailure
                -2005 -> return NickNameInvalidLengthFailure
                -2004 -> return NickNameUnAvailableFailure
            }
        }
        return null
    }
}
