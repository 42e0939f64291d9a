/*
 * Declares account endpoints for nicknames, profile data, avatars, notification settings, token
 * change, linking of external accounts and account removal. Several calls send loosely typed maps
 * as the body, so callers must supply the key names the server expects.
 */
package com.melralin.remote

import com.melralin.remote.entities.WrappedResponse
import com.melralin.remote.entities.login.ChangeTokenParams
import com.melralin.remote.entities.user.AppleTokenResponse
import com.melralin.remote.entities.user.AvatarResponse
import com.melralin.remote.entities.user.LinkAccount
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MelraLinService {

    @GET("comico-th/check-nickname")
    suspend fun checkNickName(
        @Query("nickname") nickName: String
    ): WrappedResponse<Boolean>

    /**
     * The converter serializes the map as an object of string fields, and the Boolean returned is
     * the server's answer.
     */
    @POST("comico-th")
    suspend fun updateOrCreateUser(@Body userMap: Map<String, String>): WrappedResponse<Boolean>

    /**
     * The body maps string keys to Int values, and the caller chooses the key names.
     */
    @POST("comico-th/avatars")
    suspend fun updateAvatar(@Body avatar: Map<String, Int>): WrappedResponse<Boolean>

    @POST("comico-th/receive-push")
    suspend fun updateSettingReceiveNotification(@Body updateNotification: Map<String, Boolean>): WrappedResponse<Boolean>

    @GET("comico-th/avatars")
    suspend fun getListAvatars(): WrappedResponse<List<AvatarResponse>>

    /**
     * userIds travels as a header, while the token change data goes in the body as
     * ChangeTokenParams.
     */
    @POST("comico-th/tokenchange")
    suspend fun tokenChange(
        @Header("userIds") userIds: String,
        @Body map: ChangeTokenParams
    ): WrappedResponse<String>

    @GET("comico-th/links")
    suspend fun getLinkedSNSAccount(): WrappedResponse<List<LinkAccount>>

    /**
     * externalIdpType fills the path segment for both link and unlink, so undoing a link needs the
     * same value.
     */
    @POST("comico-th/links/{externalIdpType}")
    suspend fun linkAccount(
        @Path("externalIdpType") externalIdpType: String,
        @Body linkAccountMap: MutableMap<String, String>
    ): WrappedResponse<Boolean>

    /**
     * Unlike linkAccount, unlinking passes a token header explicitly.
     */
    @DELETE("comico-th/links/{externalIdpType}")
    suspend fun unLinkAccount(
        @Header("token") token: String,
        @Path("externalIdpType") externalIdpType: String
    ): WrappedResponse<Boolean>

    /**
     * This path lies outside comico-th and fixes the provider in the URL; the body is a
     * caller-built map.
     */
    @POST("neo-id/external-idp/APPLE_ID/access-token")
    suspend fun appleToken(@Body linkAccountMap: MutableMap<String, String>): WrappedResponse<AppleTokenResponse>

    /**
     * The api-version header is supplied per call rather than by shared state.
     */
    @DELETE("comico-th/account/remove")
    suspend fun deleteUser(
        @Header("api-version") version: String
    ): WrappedResponse<String>
}
