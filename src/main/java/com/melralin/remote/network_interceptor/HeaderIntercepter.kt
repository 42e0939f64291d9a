/*
 * Adds fixed JSON and client headers to each outgoing request, then passes it down the chain. The
 * comico and token headers are added only when the request doesn't already carry them, token only
 * if includingToken is set, and api-version only for a non-empty apiVersion.
 */
package com.melralin.remote.network_interceptor

import com.melralin.remote.HeaderManager
import okhttp3.Interceptor
import okhttp3.Response

class HeaderIntercepter constructor(
    private val headerManager: HeaderManager,
    private val includingToken: Boolean = true,
    private val apiVersion: String = ""
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Read on every request, so new values in HeaderManager apply to later calls.
        val token = headerManager.authToken
        val comico = headerManager.comicoHeader

        val original = chain.request()
        val request = original.newBuilder()
            .addHeader("Accept", "application/json")
            .addHeader("Content-Type", "application/json")
            .addHeader("service", "COMICO_TH")
            .addHeader("platform", "A")
        if (original.header("comico") == null) {
            request.addHeader("comico", comico)
        }

        if (includingToken && original.header("token") == null) {
            request.addHeader("token", token)
        }

        if (apiVersion.isNotEmpty()) {
            request.addHeader("api-version", apiVersion)
        }

        return chain.proceed(request.build())
    }
}
