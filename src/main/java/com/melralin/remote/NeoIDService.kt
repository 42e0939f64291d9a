/*
 * Authenticates through an external provider. The provider type goes in the path, the api-version
 * header is set per call, and a caller-built map forms the body.
 */
package com.melralin.remote

import com.melralin.remote.entities.WrappedResponse
import com.melralin.remote.entities.login.NeoIdLoginResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface NeoIDService {

    @POST("neo-id/authenticate/{externalIDPType}")
    suspend fun neoIdLogin(
        @Header("api-version") apiVersion: String,
        @Path("externalIDPType") externalIDPType: String,
        @Body neoIdQueryMap: MutableMap<String, String>
    ): WrappedResponse<NeoIdLoginResponse>
}
