package com.melralin.remote.util

import com.melralin.remote.entities.WrappedResponse
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Reads WrappedResponse return types with the delegate and hands them to
 * WrappedResponseBodyConverter, which checks the header. Other return types, and the types in
 * passThroughTypes, go to the delegate unchanged, as do request bodies.
 */
class WrappedResponseConverterFactory(
    private val delegate: Converter.Factory,
    private val passThroughTypes: List<Type>
) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        val converter = delegate.responseBodyConverter(type, annotations, retrofit)
        if (converter == null || getRawType(type) != WrappedResponse::class.java || type in passThroughTypes) {
            return converter
        }
        @Suppress("UNCHECKED_CAST")
        return WrappedResponseBodyConverter(converter as Converter<ResponseBody, WrappedResponse<Any?>>)
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
