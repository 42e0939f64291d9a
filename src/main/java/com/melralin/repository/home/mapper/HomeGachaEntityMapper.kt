/*
 * Maps the home gacha response to a HomeGachaEntity: isActive is defaulted directly, and the
 * nested gachaUser object is converted by the inner GachaEventMapper, which copies each event
 * field with a string or zero default. A null response or null gachaUser still produces a
 * GachaEvent, because the inner map accepts null and builds the entity from defaults.
 */
package com.melralin.repository.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.HomeGachaEntity
import com.melralin.remote.entities.home.HomeGachaResponse

class HomeGachaEntityMapper : Mapper<HomeGachaResponse?, HomeGachaEntity>() {
    val gachaEventMapper = GachaEventMapper()

    override fun map(input: HomeGachaResponse?): HomeGachaEntity {
        return HomeGachaEntity(
            isActive = input?.isActive.defaultFalse(),
            gachaUser = gachaEventMapper.map(input?.gachaUser),
        )
    }

    /**
     * Dates and times stay as the strings received; no parsing happens here.
     */
    class GachaEventMapper : Mapper<HomeGachaResponse.GachaEvent?, HomeGachaEntity.GachaEvent>() {
        override fun map(input: HomeGachaResponse.GachaEvent?): HomeGachaEntity.GachaEvent {
            return HomeGachaEntity.GachaEvent(
                eventNo = input?.eventNo.defaultEmpty(),
                eventName = input?.eventName.defaultEmpty(),
                gachaTicket = input?.gachaTicket.defaultZero(),
                starttime = input?.starttime.defaultEmpty(),
                endtime = input?.endtime.defaultEmpty(),
                startdate = input?.startdate.defaultEmpty(),
                enddate = input?.enddate.defaultEmpty(),
                now = input?.now.defaultEmpty(),
                gachaPlayType = input?.gachaPlayType.defaultEmpty(),
                adsTypes = input?.adsTypes.defaultEmpty(),
            )
        }
    }
}
