/*
 * Declares the Retrofit endpoints behind the bookshelf screens: purchased titles, favorites and
 * reading history. The comic and novel groups run in parallel, sharing request and response types
 * and differing only by the "v2/novel" path prefix. Every call is a suspend function that returns
 * the WrappedResponse envelope, so callers must run it in a coroutine and unwrap the payload
 * themselves.
 */
package com.melralin.remote

import com.melralin.remote.entities.WrappedResponse
import com.melralin.remote.entities.bookshelf.favorite.BookshelfFavoriteListResponse
import com.melralin.remote.entities.bookshelf.favorite.RemoveBookshelfFavoriteRequest
import com.melralin.remote.entities.bookshelf.history.BookshelfHistoryResponse
import com.melralin.remote.entities.bookshelf.rent_buy.BookshelfRentBuyListResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface BookshelfApiService {

    // ########## Comic ##########
    @FormUrlEncoded
    @POST("v2/users/chapterupdatestatus")
    suspend fun setNotificationChapter(
        @Field("chapterUpdateStatus") value: Int
    ): WrappedResponse<Any>

    @GET("v2/bookshelf/purchased/title/all")
    suspend fun getBookshelfComicRentBuyList() : WrappedResponse<BookshelfRentBuyListResponse>

    /**
     * The page window is fixed in the path, so at most 1000 favorites come back, starting at
     * start=1, and callers cannot page further.
     */
    @GET("v2/bookshelf/favorites/hasBestChallenges?start=1&count=1000")
    suspend fun getBookshelfComicFavoriteList() : WrappedResponse<BookshelfFavoriteListResponse>

    @HTTP(
        method = "POST", path = "v2/favorites",
        hasBody = true
    )
    suspend fun removeBookshelfComicFavoriteList(
        @Body removeBookshelfFavoriteRequest: RemoveBookshelfFavoriteRequest
    ): WrappedResponse<Int>

    /**
     * Both values go in the query string of a PUT, e.g. titleId=12&enable=true.
     */
    @PUT("v2/favorites/alarm")
    suspend fun enableBookshelfComicFavoriteNotification(
        @Query("titleId") titleId: Int,
        @Query("enable") isEnable: Boolean
    ): WrappedResponse<Int>

    // ########## Novel ##########
    @GET("v2/novel/bookshelf/purchased/title/all")
    suspend fun getBookshelfNovelRentBuyList() : WrappedResponse<BookshelfRentBuyListResponse>

    /**
     * Same fixed 1000-item window as the comic favorites, but under the novel prefix.
     */
    @GET("v2/novel/bookshelf/favorites/hasBestChallenges?start=1&count=1000")
    suspend fun getBookshelfNovelFavoriteList() : WrappedResponse<BookshelfFavoriteListResponse>

    @HTTP(
        method = "POST", path = "v2/novel/favorites",
        hasBody = true
    )
    suspend fun removeBookshelfNovelFavoriteList(
        @Body removeBookshelfFavoriteRequest: RemoveBookshelfFavoriteRequest
    ): WrappedResponse<Int>

    @PUT("v2/novel/favorites/alarm")
    suspend fun enableBookshelfNovelFavoriteNotification(
        @Query("titleId") titleId: Int,
        @Query("enable") isEnable: Boolean
    ): WrappedResponse<Int>

    // ########## History ##########

    @GET("v2/bookshelf/read/new/total?start=0&count=100")
    suspend fun getBookshelfHistoryList(@Query("type") type: String) : WrappedResponse<List<BookshelfHistoryResponse>>
}
