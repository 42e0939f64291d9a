/*
 * Converts a possibly null recharge API response into a RechargeEntity, passing each nullable
 * field through the shared default helpers and parsing the ISO date-time strings with
 * parseFromApi.
 */
package com.melralin.repository.users.mapper

import com.melralin.common_jvm.extension.date.parseFromApi
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.user.RechargeEntity
import com.melralin.domain.entities.user.RechargeStatus
import com.melralin.remote.entities.user.RechargeResponse

class RechargeResponseMapper : Mapper<RechargeResponse?, RechargeEntity> () {
    /**
     * The status is always RechargeStatus.DEFAULT whatever the response holds, and boost becomes
     * true only when it equals 1, so a boost of 2 maps to false.
     */
    override fun map(input: RechargeResponse?): RechargeEntity =
        input.run {
            // The reward amount and the other-user flag are bound once because each fills its own
            // slot and also feeds the derived flag: 50 coins with the flag false gives true, while
            // 0 coins, or the flag true, gives false.
            this?.justReceivedRewardCoinAmount.defaultZero().let { rewardCoinAmount ->
                this?.anotherUserReceiveThisDevice.defaultFalse().let { anotherUserReceiveThisDevice ->
                    RechargeEntity(
                        this?.subject.defaultEmpty(),
                        this?.rechargeDuration.defaultZero(),
                        this?.triggerRechargeRewardCoinBalance.defaultZero(),
                        this?.rechargeAmount.defaultZero(),
                        this?.isoChargeStartDateTime.parseFromApi(),
                        this?.isoChargeEndDateTime.parseFromApi(),
                        RechargeStatus.DEFAULT,
                        anotherUserReceiveThisDevice,
                        rewardCoinAmount,
                        this?.isoReceivedCoinExpiryDateTime?.parseFromApi(),
                        (rewardCoinAmount > 0) && !(anotherUserReceiveThisDevice),
                        this?.boost.defaultZero() == 1
                    )
                }
            }
        }
}
