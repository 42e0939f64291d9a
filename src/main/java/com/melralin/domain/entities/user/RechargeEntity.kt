/*
 * Bundles recharge state: integer counters, a start/end window, a RechargeStatus and reward-event
 * data. The start, end and reward-expiry dates are nullable, so readers must handle their absence.
 */
package com.melralin.domain.entities.user

import java.util.Date

data class RechargeEntity(
    val subject: String,
    val rechargePeriod: Int,
    val rechargeTrigger: Int,
    val rechargeReceive: Int,
    val rechargeStart: Date?,
    val rechargeEnd: Date?,
    val rechargeStatus: RechargeStatus,
    val anotherUserReceiveThisDevice: Boolean,
    val rewardEventCoin: Int,
    val rewardEventExpiredDate: Date?,
    val showRewardEvent: Boolean,
    val speedUp: Boolean,
)
