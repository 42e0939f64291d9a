/*
 * Turns a nullable novel status into an ordered list of title badges, and a charge-type string
 * into a FreeChargeStatus; the novel response mappers call both for each title.
 */
package com.melralin.repository.novel.mapper

import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.TitleStatus
import com.melralin.remote.entities.novel.NovelStatus

/**
 * A null status yields an empty list. Otherwise each set flag adds one badge in this fixed order,
 * so isNew and isFinished both true give [NEW, COMPLETED].
 */
fun mapTitleStatus(status: NovelStatus?): List<TitleStatus> {
    if (status == null) {
        return emptyList()
    }
    val statusList = mutableListOf<TitleStatus>()
    if (status.isNew.defaultFalse()) {
        statusList.add(TitleStatus.NEW)
    }
    if (status.isUpdated.defaultFalse()) {
        statusList.add(TitleStatus.UP)
    }
    if (status.isRested.defaultFalse()) {
        statusList.add(TitleStatus.POSTPONED)
    }
    if (status.isFinished.defaultFalse()) {
        statusList.add(TitleStatus.COMPLETED)
    }
    if (status.isShortStory.defaultFalse()) {
        statusList.add(TitleStatus.SHORT)
    }
    return statusList
}

fun mapFreeCharge(chargeType: String): FreeChargeStatus {
    // Matching is exact and case-sensitive, so "free" or any unknown type maps to EMPTY.
    return when (chargeType) {
        "TICKET" -> {
            FreeChargeStatus.TICKET
        }
        "FREE" -> {
            FreeChargeStatus.FREE
        }
        "CHARGE" -> {
            FreeChargeStatus.CHARGE
        }
        else -> {
            FreeChargeStatus.EMPTY
        }
    }
}
