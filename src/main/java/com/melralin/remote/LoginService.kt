/*
 * Declares the device-registration and login calls. Each call passes the token explicitly as a
 * "token" header on that request instead of reading it from shared state.
 */
package com.melralin.remote

import com.melralin.remote.entities.WrappedResponse
import com.melralin.remote.entities.login.DeviceListResponse
import com.melralin.remote.entities.login.LoginResponse
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface LoginService {

    @GET("v2/devices/registered")
    suspend fun checkDeviceStatus(@Header("token") token: String): WrappedResponse<Boolean>

    @GET("v2/devices")
    suspend fun getDeviceList(@Header("token") accessToken: String): WrappedResponse<DeviceListResponse>

    /**
     * Removes a device by sending its push token, identifier and type as query parameters on a
     * DELETE, along with the token header.
     */
    @DELETE("v2/devices")
    suspend fun deleteDevice(
        @Header("token") accessToken: String,
        @Query("pushToken") deviceToken: String,
        @Query("deviceIdentifier") deviceIdentifier: String,
        @Query("deviceType") deviceType: String
    ): WrappedResponse<String>

    /**
     * deviceName goes in the query string of a POST that has no body.
     */
    @POST("v2/login")
    suspend fun login(
        @Header("token") token: String,
        @Query("deviceName") deviceName: String
    ): WrappedResponse<LoginResponse>
}
