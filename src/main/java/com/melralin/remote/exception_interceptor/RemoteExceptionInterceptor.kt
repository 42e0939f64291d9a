/*
 * Turns exceptions raised during remote calls into the shared Failure type that callers handle.
 * TLS handshake, connection, socket, DNS and timeout errors each become a NetworkError labelled
 * with the exception's class name. MaintenanceException and ServerException, thrown by
 * WrappedResponseBodyConverter, become Maintenance and ServerError with their code and message.
 * For a Retrofit HttpException, the error body is parsed as a WrappedResponse so that a result
 * code from the server can be reported. Any other exception, or an HTTP error whose body gives no
 * result code, becomes UnCatchError wrapping the original exception.
 */
package com.melralin.remote.exception_interceptor

import com.melralin.common_jvm.exception.ExceptionInterceptor
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.remote.entities.WrappedResponse
import com.melralin.remote.util.MaintenanceException
import com.melralin.remote.util.ServerException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import retrofit2.HttpException

class RemoteExceptionInterceptor : ExceptionInterceptor {

    private val gson = Gson()

    override fun handleException(exception: Exception): Failure {
        // Branches are tested top to bottom, and ConnectException is a subclass of
        // SocketException, so it must stay above the SocketException branch to keep its own label.
        return when (exception) {
            is SSLHandshakeException -> Failure.NetworkError("SSLHandshakeException")
            is ConnectException -> Failure.NetworkError("ConnectException")
            is SocketException -> Failure.NetworkError("SocketException")
            is UnknownHostException -> Failure.NetworkError("UnknownHostException")
            is SocketTimeoutException -> Failure.NetworkError("SocketTimeoutException")
            is HttpException -> {
                // This stays the result when there is no body, the body can't be parsed, or the
                // header has no resultCode.
                var failure: Failure = Failure.UnCatchError(exception)
                val errorResponse = exception.response()
                val errorBody = errorResponse?.errorBody()
                val errorBodyString = if (errorResponse != null && errorBody != null) {
                    // An OkHttp body can be read only once, so this string is the only copy of the
                    // error payload.
                    errorBody.string()
                } else {
                    null
                }
                if (errorBodyString != null) {
                    try {
                        // The TypeToken keeps the generic type for Gson. Malformed JSON, or an
                        // empty body that makes Gson return null, throws here or on the header
                        // access below, and the catch keeps the default.
                        val error = gson.fromJson<WrappedResponse<Any>>(
                            errorBodyString,
                            object : TypeToken<WrappedResponse<Any>>() {}.type
                        )
                        // Only a present resultCode upgrades the failure; for example, a header
                        // with resultCode 401 gives ServerError(401, resultMessage passed through
                        // defaultEmpty).
                        error.header.resultCode?.let {
                            failure = Failure.ServerError(
                                it.defaultZero(), error.header.resultMessage.defaultEmpty()
                            )
                        }
                    } catch (ignore: Exception) {
                        // unparsable error body: fall back to UnCatchError
                    }
                }
                failure
            }
            is MaintenanceException -> {
                Failure.Maintenance(
                    exception.resultCode, exception.resultMessage.defaultEmpty()
                )
            }
            is ServerException -> {
                Failure.ServerError(
                    exception.serverErrorCode, exception.serverErrorMsg.defaultEmpty()
                )
            }
            else -> Failure.UnCatchError(exception)
        }
    }

}
