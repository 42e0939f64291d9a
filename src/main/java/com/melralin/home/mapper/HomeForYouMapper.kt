/*
 * Maps a nullable entity to HomeForYou. The content type is derived by wrapping _type and level in
 * OldContentType and passing the pair through TitleContentTypeMapper.
 */
package com.melralin.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.HomeForYouEntity
import com.melralin.home.model.HomeForYou
import com.melralin.navigation.title_detail.OldContentType
import com.melralin.navigation.title_detail.TitleContentTypeMapper

class HomeForYouMapper : Mapper<HomeForYouEntity?, HomeForYou>() {
    val titleContentTypeMapper = TitleContentTypeMapper()
    /**
     * For a null input, id goes through defaultZero and the content-type mapper receives an empty
     * type and an empty level.
     */
    override fun map(input: HomeForYouEntity?) = HomeForYou(
        id = input?.id.defaultZero(),
        title = input?.title.defaultEmpty(),
        author = input?.author.defaultEmpty(),
        thumbnailUrl = input?.thumbnailUrl.defaultEmpty(),
        contentType = titleContentTypeMapper.map(OldContentType(input?._type.defaultEmpty(),input?.level.defaultEmpty()))
    )
}
