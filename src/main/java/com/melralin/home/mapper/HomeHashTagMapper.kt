/*
 * Converts a nullable hashtag entity into HomeHashTag.
 */
package com.melralin.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.HomeHashTagEntity
import com.melralin.home.model.HomeHashTag

class HomeHashTagMapper : Mapper<HomeHashTagEntity?, HomeHashTag>() {
    /**
     * The numeric id and counts go through defaultZero and the text fields default to empty, so a
     * null input yields a tag with only default values.
     */
    override fun map(input: HomeHashTagEntity?) = HomeHashTag(
        id = input?.id.defaultZero(),
        name = input?.name.defaultEmpty(),
        age = input?.age.defaultEmpty(),
        gender = input?.gender.defaultEmpty(),
        favoriteCount = input?.favoriteCount.defaultZero(),
        titleCount = input?.titleCount.defaultZero()
    )
}
