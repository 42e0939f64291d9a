/*
 * Converts a nullable attendance entity into HomeAttendance. Each missing string or flag is
 * replaced by defaultEmpty or defaultFalse, so a null input still yields a complete object, with
 * isAttended and passPriceFlag false.
 */
package com.melralin.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.HomeAttendanceEntity
import com.melralin.home.model.HomeAttendance

class HomeAttendanceMapper : Mapper<HomeAttendanceEntity?, HomeAttendance>() {
    /**
     * Inside run the receiver is the nullable entity, which is why every field is read through
     * this?.
     */
    override fun map(input: HomeAttendanceEntity?) = input.run {
        val id = this?.id.defaultEmpty()
        val result = HomeAttendance(
            id = id,
            passPriceFlag = this?.passPriceFlag.defaultFalse(),
            thumbnailImage = this?.thumbnailImage.defaultEmpty(),
            type = this?.type.defaultEmpty(),
            currentDay = this?.currentDay.defaultEmpty(),
            currentLevel = this?.currentLevel.defaultEmpty(),
            currentDt = this?.currentDt.defaultEmpty(),
            gachaPlayType = this?.gachaPlayType.defaultEmpty(),
            adsTypes = this?.adsTypes.defaultEmpty(),
            isAttended = this?.isAttended.defaultFalse(),
        )

        // The last expression of run, so it becomes the return value of map.
        result
    }

}
