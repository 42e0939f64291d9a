/*
 * Maps one hashtag item to a HomeHashTagEntity, substituting defaultZero for a missing id or count
 * and defaultEmpty for missing text.
 */
package com.melralin.repository.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.HomeHashTagEntity
import com.melralin.remote.entities.home.HomeHashTagResponse

class HomeHashTagEntityMapper : Mapper<HomeHashTagResponse.HashTagItem?, HomeHashTagEntity>() {
    override fun map(input: HomeHashTagResponse.HashTagItem?): HomeHashTagEntity {
        // A null item still yields an entity built entirely from these defaults.
        return HomeHashTagEntity(
            id = input?.id.defaultZero(),
            name = input?.name.defaultEmpty(),
            age = input?.age.defaultEmpty(),
            gender = input?.gender.defaultEmpty(),
            favoriteCount = input?.favoriteCount.defaultZero(),
            titleCount = input?.titleCount.defaultZero(),
        )
    }
}
