/*
 * Wraps a converter so that Retrofit returns a WrappedResponse only when its header reports
 * success. In every other case it throws: result code 601 gives a MaintenanceException, and any
 * other failure gives a ServerException. RemoteExceptionInterceptor later maps both to Failure
 * values.
 */
package com.melralin.remote.util

import com.melralin.remote.entities.WrappedResponse
import java.io.IOException
import java.net.SocketException
import okhttp3.ResponseBody
import retrofit2.Converter

data class WrappedResponseBodyConverter<T>(private val gsonConverter: Converter<ResponseBody, WrappedResponse<T>>) :
    Converter<ResponseBody, WrappedResponse<T>> {

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): WrappedResponse<T> {

        // A body with no content type is reported as a network-level failure.
        if (value.contentType() == null) throw SocketException()
        val response = gsonConverter.convert(value)

        if (response?.header?.isSuccessful == true) return response

        // result code 601 signals server maintenance
        if (response?.header?.resultCode != null && response.header.resultCode  == 601)
            throw MaintenanceException(response.header.resultCode!!, response.header.resultMessage)

        // When the header or its code is missing, the exception gets code -1.
        throw ServerException(response?.header?.resultCode ?: -1, response?.header?.resultMessage)
    }
}
