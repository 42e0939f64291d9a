/*
 * Converts a nullable latest-titles entity into the HomeLatest model by passing its four lists
 * (comics, ecomics, novels and enovels) through one LatestItemMapper, which fills any missing item
 * field through defaultZero or defaultEmpty.
 */
package com.melralin.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.HomeLatestEntity
import com.melralin.home.model.HomeLatest

class HomeLatestMapper: Mapper<HomeLatestEntity?, HomeLatest>() {
    /**
     * Created once for each HomeLatestMapper and reused for all four lists on every call.
     */
    val latestItemMapper: LatestItemMapper = LatestItemMapper()
    override fun map(input: HomeLatestEntity?): HomeLatest = HomeLatest(
        latestItemMapper.mapList(input?.comics),
        latestItemMapper.mapList(input?.ecomics),
        latestItemMapper.mapList(input?.novels),
        latestItemMapper.mapList(input?.enovels),
    )

    class LatestItemMapper: Mapper<HomeLatestEntity.LatestItem?, HomeLatest.LatestItem>() {
        // A null entry still produces an item: titleId comes from defaultZero and the three
        // strings come from defaultEmpty.
        override fun map(input: HomeLatestEntity.LatestItem?): HomeLatest.LatestItem = HomeLatest.LatestItem(
            titleId = input?.titleId.defaultZero(),
            name = input?.name.defaultEmpty(),
            author = input?.author.defaultEmpty(),
            thumbUrl = input?.thumbUrl.defaultEmpty(),
        )
    }
}
