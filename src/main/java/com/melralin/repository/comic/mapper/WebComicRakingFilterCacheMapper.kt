package com.melralin.repository.comic.mapper

import com.melralin.domain.entities.comic.FilterRankingTitleEntity

class WebComicRakingFilterCacheMapper {
    fun mapToEntity(inputs: List<String>): List<FilterRankingTitleEntity> {
        // Ids are 1-based list positions, e.g. ["a", "b"] gives a=1, b=2. A duplicated name gets a
        // separate id.
        return inputs.mapIndexed { index, id ->
            FilterRankingTitleEntity(
                name = id,
                id = index + 1
            )
        }
    }
}
