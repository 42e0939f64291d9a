/*
 * Defines a closed set of gift kinds: two carry an amount with an expiry date, one carries
 * nothing.
 */
package com.melralin.popups.newgift.viewmodel

import java.io.Serializable
import java.util.Date

sealed class Gift : Serializable {

    data class FreeGift(val amount: Int, val expireDate: Date) : Gift()
    data class EventGift(val amount: Int, val expireDate: Date) : Gift()
    object ExpireGift : Gift()
}
