/*
 * Supplies one OkHttp interceptor through a single method, for injection elsewhere.
 */
package com.melralin.remote.exception_interceptor

import okhttp3.Interceptor

interface ChuckerInterceptorProvider {
    fun getChuckerInterceptor(): Interceptor
}
