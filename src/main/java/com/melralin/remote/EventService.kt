/*
 * Fetches the popup and top-up banners; both calls return the response type directly rather than
 * inside a WrappedResponse.
 */
package com.melralin.remote

import com.melralin.remote.entities.banner.PopupBannerResponse
import com.melralin.remote.entities.banner.TopupBannerResponse
import retrofit2.http.GET

interface EventService {
    @GET("v2/banner")
    suspend fun getBanner(): PopupBannerResponse

    @GET("v2/banner/topup")
    suspend fun getTopupBanner(): TopupBannerResponse
}
