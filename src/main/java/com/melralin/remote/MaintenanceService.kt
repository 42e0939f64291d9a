/*
 * Fetches maintenance.json, resolved against the client's base URL, to read the server status.
 */
package com.melralin.remote

import com.melralin.remote.entities.WrappedResponse
import com.melralin.remote.entities.splash.ServerStatusResponse
import retrofit2.http.GET

interface MaintenanceService {
    @GET("maintenance.json")
    suspend fun checkServerStatus(): WrappedResponse<ServerStatusResponse>
}
