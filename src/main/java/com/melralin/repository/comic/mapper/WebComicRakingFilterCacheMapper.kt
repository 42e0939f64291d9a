package com.melralin.repository.comic.mapper

import com.melralin.domain.entities.comic.FilterRankingTitleEntity

class WebComicRakingFilterCacheMapper {
    fun mapToEntity(inputs: List<String>): List<FilterRankingTitleEntity> {
        // Ranks are 1-based list positions, e.g. ["a", "b"] gives a=1, b=2. A duplicated id gets a
        // separate rank.
        return inputs.mapIndexed { index, id ->
            FilterRankingTitleEntity(
                id = id,
                rank = index + 1
            )
        }
    }
}
