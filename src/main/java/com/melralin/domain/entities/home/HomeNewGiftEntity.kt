/*
 * Both fields are nullable, so absent gift status stays null rather than becoming false or zero.
 */
package com.melralin.domain.entities.home

data class HomeNewGiftEntity (
        val hasNewGift: Boolean?,
        val unreceivedGifts: Int?,
    )
