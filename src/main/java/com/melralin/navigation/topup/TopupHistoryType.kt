/*
 * The three kinds of history that openHistory in TopupHistoryNavigator can be asked for.
 */
package com.melralin.navigation.topup

enum class TopupHistoryType {
    COIN, RCOIN, TICKET
}
