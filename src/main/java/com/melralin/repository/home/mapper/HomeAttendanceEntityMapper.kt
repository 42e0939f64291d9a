/*
 * Copies an attendance response field by field into a HomeAttendanceEntity, replacing each missing
 * value through defaultEmpty or defaultFalse.
 */
package com.melralin.repository.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.HomeAttendanceEntity
import com.melralin.remote.entities.home.HomeAttendanceResponse

class HomeAttendanceEntityMapper : Mapper<HomeAttendanceResponse?, HomeAttendanceEntity>() {
    override fun map(input: HomeAttendanceResponse?): HomeAttendanceEntity {
        // A null response is accepted; every field then takes its default, so the mapper returns
        // an entity even when nothing came back.
        return HomeAttendanceEntity(
            id = input?.id.defaultEmpty(),
            passPriceFlag = input?.passPriceFlag.defaultFalse(),
            thumbnailImage = input?.thumbnailImage.defaultEmpty(),
            type = input?.type.defaultEmpty(),
            currentDay = input?.currentDay.defaultEmpty(),
            currentLevel = input?.currentLevel.defaultEmpty(),
            currentDt = input?.currentDt.defaultEmpty(),
            gachaPlayType = input?.gachaPlayType.defaultEmpty(),
            adsTypes = input?.adsTypes.defaultEmpty(),
            isAttended = input?.isAttended.defaultFalse(),
        )
    }
}
