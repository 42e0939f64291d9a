package com.melralin.search_filter.models.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.HashTagEntity
import com.melralin.search_filter.models.HashTagItem

class HashTagItemEntityMapper  : Mapper<HashTagEntity, HashTagItem>() {
    /**
     * favoriteCount takes the favorite count, not the title count. Both are copied into separate fields,
     * so keep them distinct.
     */
    override fun map(input: HashTagEntity): HashTagItem {
        return HashTagItem(
            id = input.id,
            tagId = input.tagId,
            name = input.name,
            favoriteCount = input.favoriteCount,
            titleCount = input.titleCount
        )
    }
}
