/*
 * Lists the three states a gift-list entry reports through its statusGift field.
 */
package com.melralin.domain.entities.gift_list

enum class StatusGift {
    READ, WATCH_ADS, NOT_RECEIVE
}
