/*
 * Lists the four item kinds a PremiumGachaDetailItemEntity can carry in its type field.
 */
package com.melralin.domain.entities.coupon

enum class PremiumGachaType {
    COIN,
    REWARD_COIN,
    PASS,
    AD_FREE,
}
