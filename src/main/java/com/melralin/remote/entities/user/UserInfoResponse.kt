/*
 * Holds one user's profile, account, restriction, coin and ad-free state as Gson reads it from
 * JSON. Each property is bound to one JSON key through @SerializedName, and nested objects and
 * lists map onto the other response types in this package and the topup package.
 */
package com.melralin.remote.entities.user

import com.melralin.remote.entities.topup.IAPProductItemResponse
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every property is nullable, so a key absent from the JSON leaves its property null and readers
 * must check it. The annotation string, not the Kotlin name, decides the mapping: verifyAgeStatus
 * is filled from "ageVerificationStatus", so renaming a property is harmless but changing the
 * string breaks parsing. Only noadExpireDate is converted to a Date, by the Gson instance's date
 * handling; birthday, restrictionFinishedAt and regdt stay raw strings.
 */
data class UserInfoResponse(

    @SerializedName("_type")
    val _type: String?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("nickName")
    val nickName: String?,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("birthday")
    val birthday: String?,
    @SerializedName("guestStatus")
    val guestStatus: String?,
    @SerializedName("isRestrictionUser")
    val isRestrictionUser: Boolean?,
    @SerializedName("isPushOn")
    val isPushOn: Boolean?,
    @SerializedName("badge")
    val badge: BadgeResponse?,
    @SerializedName("emoticon")
    val emoticon: EmoticonResponse?,
    @SerializedName("restrictionFinishedAt")
    val restrictionFinishedAt: String?,
    @SerializedName("restrictionComment")
    val restrictionComment: String?,
    @SerializedName("badgeList")
    val badgeList: BadgeListResponse?,
    @SerializedName("emoticonList")
    val emoticonList: EmoticonListResponse?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("verified")
    val verified: Boolean?, // 메일 검증여부
    @SerializedName("referralEvent")//추천인 이벤트
    val referralEvent : ReferralEventResponse?,
    @SerializedName("productPromotion")//상품 촉진
    val productPromotion : List<IAPProductItemResponse>?,
    @SerializedName("eventCoinConsume")//이벤트 코인 소모
    val eventCoinConsume : EventCoinConsumeRessponse?,
    @SerializedName("freeCoinStatus")
    val freeCoinStatus : FreeCoinStatusResponse?,
    @SerializedName("oldNickName")
    val oldNickName: String?,
    @SerializedName("regdt")
    val regdt: String?,
    @SerializedName("balanceList")
    val balanceList: BalanceListResponse?,
    @SerializedName("ageVerificationStatus")//나이인증
    val verifyAgeStatus : String?,
    @SerializedName("coinIntegrationStatus")//코인연동
    val coinIntegrationStatus : String?,
    @SerializedName("noad")
    val noad : Boolean?,
    @SerializedName("noadExpireDate")
    val noadExpireDate : Date?,
    @SerializedName("productNoadShow")
    val productNoadShow : Boolean?
)
