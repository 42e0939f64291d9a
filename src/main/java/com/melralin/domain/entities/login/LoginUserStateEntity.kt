/*
 * Groups a user's profile fields with a nested emoticon record and a balance list. No field has a
 * default, so callers must supply every value, including the nested objects and lists.
 */
package com.melralin.domain.entities.login

data class LoginUserStateEntity(
    val id: Int,
    val nickName: String,
    val gender: String,
    val birthday: String,
    val guestStatus: String,
    val isPushOn: Boolean,
    val emoticon: EmoticonEntity,
    val email: String,
    val productPromotion: List<String>,
    val lineBannerTopPurchase: List<String>,
    val eventCoinConsume: String,
    val freeCoinStatus: String,
    val oldNickName: String,
    val balanceList: BalanceListEntity
) {
    data class EmoticonEntity(
        val _type: String,
        val id: Int,
        val filepath108: String,
        val filepath204: String,
        val description: String
    )

    data class BalanceListEntity(
        val _type: String,
        val title: String,
        val list: List<ListCoinInfoEntity>
    ){
        /**
         * One balance entry pairs coin and point counts with a platform string; both counts are
         * Int, so they cannot exceed 2,147,483,647.
         */
        data class ListCoinInfoEntity(
            val _type: String,
            val coin: Int,
            val point: Int,
            val platform: String
        )
    }
}
