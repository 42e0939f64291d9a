/*
 * Maps a nullable gacha entity to HomeGacha. The nested GachaEventMapper builds gachaUser, so
 * gachaUser is never null and isActive is false when missing.
 */
package com.melralin.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.HomeGachaEntity
import com.melralin.home.model.HomeGacha

class HomeGachaMapper : Mapper<HomeGachaEntity?, HomeGacha>() {
    val gachaEventMapper = GachaEventMapper()
    /**
     * A null input or a missing gachaUser is still sent to GachaEventMapper, which returns an
     * event with default fields.
     */
    override fun map(input: HomeGachaEntity?) = HomeGacha(
        isActive = input?.isActive.defaultFalse(),
        gachaUser = gachaEventMapper.map(input?.gachaUser)
    )

    class GachaEventMapper : Mapper<HomeGachaEntity.GachaEvent?, HomeGacha.GachaEvent>() {
        // Dates and times stay as the strings received, with no parsing. gachaTicket goes through
        // defaultZero and the other fields default to empty.
        override fun map(input: HomeGachaEntity.GachaEvent?) = HomeGacha.GachaEvent(
            eventNo = input?.eventNo.defaultEmpty(),
            eventName = input?.eventName.defaultEmpty(),
            gachaTicket = input?.gachaTicket.defaultZero(),
            starttime = input?.starttime.defaultEmpty(),
            endtime = input?.endtime.defaultEmpty(),
            startdate = input?.startdate.defaultEmpty(),
            enddate = input?.enddate.defaultEmpty(),
            now = input?.now.defaultEmpty(),
            gachaPlayType = input?.gachaPlayType.defaultEmpty(),
            adsTypes = input?.adsTypes.defaultEmpty()
        )
    }
}
