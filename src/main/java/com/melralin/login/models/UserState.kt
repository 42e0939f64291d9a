/*
 * Immutable value holders for one user's profile, push setting, chosen emoticon, promotion lists
 * and coin balances, nested so the emoticon and balance types are named through UserState.
 */
package com.melralin.login.models

/**
 * All fields are non-null vals, so a changed state is built with the generated copy.
 */
data class UserState(
    val id: Int,
    val nickName: String,
    val gender: String,
    val birthday: String,
    val guestStatus: String,
    val isPushOn: Boolean,
    val emoticon: Emoticon,
    val email: String,
    val productPromotion: List<String>,
    val lineBannerTopPurchase: List<String>,
    val eventCoinConsume: String,
    val freeCoinStatus: String,
    val oldNickName: String,
    val balanceList: BalanceList
) {
    data class Emoticon(
        val _type: String,
        val id: Int,
        val filepath108: String,
        val filepath204: String,
        val description: String,
    )

    data class BalanceList(
        val _type: String,
        val title: String,
        val list: List<ListCoinInfo>,
    ){
        /**
         * One balance row, holding coin and point counts for a platform.
         */
        data class ListCoinInfo(
            val _type: String,
            val coin: Int,
            val point: Int,
            val platform: String
        )
    }
}
