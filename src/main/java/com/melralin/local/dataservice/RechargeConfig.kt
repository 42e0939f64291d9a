/*
 * Holds one nullable RechargeEntity in memory, null until assigned.
 */
package com.melralin.local.dataservice

import com.melralin.domain.entities.user.RechargeEntity

class RechargeConfig {


    var rechargeEntity : RechargeEntity? = null

    /**
     * Reads and writes the same public rechargeEntity field.
     */
    var recharge: RechargeEntity?
        get() = rechargeEntity
        set(value) {
            rechargeEntity = value
        }
}
