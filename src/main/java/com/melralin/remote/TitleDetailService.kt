/*
 * Fetches one title's detail as a WrappedResponse<TitleDetailResponse> through either a comic path
 * or a novel/ path. Both put the Int titleId into the URL, so 42 yields v2/titles/42.
 */
package com.melralin.remote

import com.melralin.remote.entities.WrappedResponse
import com.melralin.remote.entities.title_detail.TitleDetailResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface TitleDetailService {
    @GET("v2/titles/{titleId}")
    suspend fun getTitleDetailComic(
        @Path("titleId") titleId: Int
    ): WrappedResponse<TitleDetailResponse>

    @GET("v2/novel/titles/{titleId}")
    suspend fun getTitleDetailNovel(
        @Path("titleId") titleId: Int
    ): WrappedResponse<TitleDetailResponse>
}
