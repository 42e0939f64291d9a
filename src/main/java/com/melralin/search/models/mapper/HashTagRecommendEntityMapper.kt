package com.melralin.search.models.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.RecommendHashTagEntity
import com.melralin.search.models.HashTag

class HashTagRecommendEntityMapper: Mapper<RecommendHashTagEntity,HashTag>() {
    override fun map(input: RecommendHashTagEntity): HashTag {
        // Recommended tags bring no tag id or counts, so each is set to 0, which reads the same as
        // a real zero.
        return HashTag(
            id = input.id,
            tagId = 0,
            name = input.name,
            favoriteCount = 0,
            titleCount = 0,
            popular = input.popular,
            relavancy = input.relavancy
        )
    }
}
