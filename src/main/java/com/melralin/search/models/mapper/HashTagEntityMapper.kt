package com.melralin.search.models.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.HashTagEntity
import com.melralin.search.models.HashTag

internal class HashTagEntityMapper : Mapper<HashTagEntity,HashTag>() {
    /**
     * The entity's id becomes tagId and its tagId becomes tagSubId; keep this crossover when
     * editing either side.
     */
    override fun map(input: HashTagEntity) = HashTag(
        tagId = input.id,
        tagSubId = input.tagId,
        name = input.name,
        favoriteCount = input.favoriteCount,
        titleCount = input.titleCount,
        popular = input.popular,
        relavancy = input.relavancy
    )
}
