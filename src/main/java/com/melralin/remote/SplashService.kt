/*
 * Declares the Retrofit suspend calls made at app start: looking up application info by appId,
 * registering a push token, and reading reading history one page at a time. Each reply is wrapped
 * in WrappedResponse.
 */
package com.melralin.remote

import com.melralin.remote.entities.WrappedResponse
import com.melralin.remote.entities.splash.ApplicationInfoResponse
import com.melralin.remote.entities.splash.HistoryRestoreResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SplashService {

    @GET("v2/application")
    suspend fun checkApplicationInfo(
        @Query("appId") appId: String,
    ): WrappedResponse<ApplicationInfoResponse>
    
    /**
     * The token goes in the query string of this POST. No request body is sent.
     */
    @POST("v2/addUserPushToken")
    suspend fun pushToken(
        @Query("pushToken") pushToken: String,
    ): WrappedResponse<String>

    @GET("v2/bookshelf/read/new/total/history")
    suspend fun restoreHistoryList(
        @Query("start") start: Int,
        @Query("count") count: Int,
    ): WrappedResponse<HistoryRestoreResponse>

}
