/*
 * Supplies an OkHttp interceptor chosen by a boolean includingToken argument.
 */
package com.melralin.remote.exception_interceptor

import okhttp3.Interceptor

interface ComicoInterceptorProvider {
    fun getComicoInterceptor(includingToken: Boolean): Interceptor
}
