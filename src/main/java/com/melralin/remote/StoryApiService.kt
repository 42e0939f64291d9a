/*
 * Declares the video endpoints as Retrofit suspend functions: listing new video titles, listing a
 * title's video chapters, loading one video chapter and posting a view-history entry. Each chapter
 * operation comes as a comic and a novel pair whose paths differ only by a leading novel/ segment.
 * The caller chooses the member of the pair that matches the content type. All replies arrive as
 * WrappedResponse.
 */
package com.melralin.remote

import com.melralin.remote.entities.WrappedResponse
import com.melralin.remote.entities.story.VideoChapterResponse
import com.melralin.remote.entities.story.VideoChapterViewResponse
import com.melralin.remote.entities.story.VideoTitleNewResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface StoryApiService {

    // Video zone
    @GET("v2/video-titles/new")
    suspend fun getListVideoNew(): WrappedResponse<VideoTitleNewResponse>

    @GET("v2/titles/{titleId}/video-chapters")
    suspend fun getListVideoChapterComic(
        @Path("titleId") titleId: Int
    ): WrappedResponse<VideoChapterResponse>

    @GET("v2/novel/titles/{titleId}/video-chapters")
    suspend fun getListVideoChapterNovel(
        @Path("titleId") titleId: Int
    ): WrappedResponse<VideoChapterResponse>

    @GET("v2/video-chapters/{videoChapterId}")
    suspend fun getVideoChapterViewComic(
        @Path("videoChapterId") videoChapterId: Int
    ): WrappedResponse<VideoChapterViewResponse>

    @GET("v2/novel/video-chapters/{videoChapterId}")
    suspend fun getVideoChapterViewNovel(
        @Path("videoChapterId") videoChapterId: Int
    ): WrappedResponse<VideoChapterViewResponse>

    /**
     * The Int argument fills the {videoChapterId} segment. This POST has no body, so the path
     * alone identifies the chapter.
     */
    @POST("v2/video-chapters/{videoChapterId}/view-history")
    suspend fun addVideoChapterViewHistoryComic(
        @Path("videoChapterId") titleId: Int
    ): WrappedResponse<Boolean>

    @POST("v2/novel/video-chapters/{videoChapterId}/view-history")
    suspend fun addVideoChapterViewHistoryNovel(
        @Path("videoChapterId") titleId: Int
    ): WrappedResponse<Boolean>
}
