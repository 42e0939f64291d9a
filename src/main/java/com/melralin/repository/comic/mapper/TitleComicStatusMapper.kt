/*
 * Turns a comic's remote status flags into domain title badges and maps the API charge-type string
 * to a FreeChargeStatus. The completed, ranking and weekly list mappers call both functions for
 * each title.
 */
package com.melralin.repository.comic.mapper

import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.TitleStatus
import com.melralin.remote.entities.comic.Status

/**
 * A null status gives an empty list. Otherwise badges are appended in the fixed order NEW, SHORT,
 * UP, POSTPONED, COMPLETED, so a status with isNew and isFinished set yields [NEW, COMPLETED].
 */
fun mapTitleStatus(status: Status?): List<TitleStatus> {
    if (status == null) return emptyList()

    val statusList = mutableListOf<TitleStatus>().apply {
        // Add NEW status
        if (status.isNew.defaultFalse()) {
            add(TitleStatus.NEW)
        }

        // Add SHORT status (Short Story)
        if (status.isShortStory.defaultFalse()) {
            add(TitleStatus.SHORT)
        }

        // Add UP status (Updated)
        if (status.isUpdated.defaultFalse()) {
            add(TitleStatus.UP)
        }

        // Add POSTPONED status (Rested)
        if (status.isRested.defaultFalse()) {
            add(TitleStatus.POSTPONED)
        }

        if (status.isFinished.defaultFalse()) {
            add(TitleStatus.COMPLETED)
        }
    }

    return statusList
}

/**
 * Matching is exact and case-sensitive, so "free" or any unknown value falls through to EMPTY.
 */
fun mapFreeCharge(chargeType: String): FreeChargeStatus {
    return when (chargeType) {
        "CHARGE" -> FreeChargeStatus.CHARGE
        "TICKET" -> FreeChargeStatus.TICKET
        "FREE" -> FreeChargeStatus.FREE
        else -> FreeChargeStatus.EMPTY
    }
}
