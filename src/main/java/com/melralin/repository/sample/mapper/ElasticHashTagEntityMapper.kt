package com.melralin.repository.sample.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.HashTagEntity
import com.melralin.remote.entities.elasticSearch.HashTag

/**
 * Converts an elastic search hashtag hit into the domain hashtag.
 */
class ElasticHashTagEntityMapper : Mapper<HashTag, HashTagEntity>() {

    /**
     * tagId is always 0 and is not read from the hit. The other counts fall back through
     * defaultZero, and name through defaultEmpty.
     */
    override fun map(input: HashTag): HashTagEntity =
            HashTagEntity(
                    id = defaultZero(input.id),
                    tagId = 0,
                    name = defaultEmpty(input.name),
                    favoriteCount = defaultZero(input.favoriteCount),
                    titleCount = defaultZero(input.titleCount),
                    popular = defaultZero(input.popular),
                    relavancy = defaultZero(input.relavancy)
            )
}
