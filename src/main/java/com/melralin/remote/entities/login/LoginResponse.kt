/*
 * Immutable login result made only of plain values, with nested data classes for an emoticon
 * record and a titled balance list; all fourteen properties are non-null, so any code constructing
 * it must supply every one.
 */
package com.melralin.remote.entities.login

data class LoginResponse(
        val id: Int,
        val nickName: String,
        val gender: String,
        val birthday: String,
        val guestStatus: String,
        val isPushOn: Boolean,
        val emoticon: EmoticonResponse,
        val email: String,
        val productPromotion: List<String>,

        val lineBannerTopPurchase: List<String>,
        val eventCoinConsume: String,
        val freeCoinStatus: String,
        val oldNickName: String,
        val balanceList: BalanceListResponse
) {
    /**
     * As a data class, two instances are equal only when all five values match, both file paths
     * included.
     */
    data class EmoticonResponse(
            val _type: String,
            val id: Int,
            val filepath108: String,
            val filepath204: String,
            val description: String
    )

    /**
     * Pairs a title with an ordered list of coin entries, which may be empty.
     */
    data class BalanceListResponse(
            val _type: String,
            val title: String,
            val list: List<ListCoinInfoResponse>
    ) {
        /**
         * Each entry pairs integer coin and point amounts with a platform string.
         */
        data class ListCoinInfoResponse (
                val _type: String,
                val coin: Int,
                val point: Int,
                val platform: String
        )
    }
}
