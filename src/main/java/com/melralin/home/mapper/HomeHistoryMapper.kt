/*
 * Maps a locally stored history entity, which may be null, into HomeHistory. Each field is
 * replaced by a default when missing.
 */
package com.melralin.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultToday
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.home.model.HomeHistory
import com.melralin.navigation.main.home.HomeLocalHistoryEntity

class HomeHistoryMapper : Mapper<HomeLocalHistoryEntity?, HomeHistory>() {
    /**
     * lastReadDateTime is the only field defaulted with defaultToday rather than an empty, zero or
     * false value. favorite goes through defaultFalse.
     */
    override fun map(input: HomeLocalHistoryEntity?) = HomeHistory(
        titleId = input?.titleId.defaultZero(),
        titleSubject = input?.titleSubject.defaultEmpty(),
        level = input?.level.defaultEmpty(),
        author = input?.author.defaultEmpty(),
        lastReadDateTime = input?.lastReadDateTime.defaultToday(),
        thumbnailUrl = input?.thumbnailUrl.defaultEmpty(),
        type = input?.type.defaultEmpty(),
        favorite = input?.favorite.defaultFalse()
    )
}
