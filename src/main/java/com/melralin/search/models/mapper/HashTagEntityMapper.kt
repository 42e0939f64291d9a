/*
 * Turns a HashTagEntity into the HashTag model by copying all seven fields across unchanged.
 */
package com.melralin.search.models.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.HashTagEntity
import com.melralin.search.models.HashTag

/**
 * Internal, so only this module can reference it directly.
 */
internal class HashTagEntityMapper : Mapper<HashTagEntity,HashTag>() {
    override fun map(input: HashTagEntity) = HashTag(
        id = input.id,
        tagId = input.tagId,
        name = input.name,
        favoriteCount = input.favoriteCount,
        titleCount = input.titleCount,
        popular = input.popular,
        relavancy = input.relavancy
    )
}
