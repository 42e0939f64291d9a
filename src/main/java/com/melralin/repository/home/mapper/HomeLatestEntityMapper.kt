/*
 * Builds the home "latest" section from four response lists: comics, ecomics, novels and enovels,
 * each handed to mapList on a nested item mapper. Two item mappers are kept. The one created with
 * isThumbnailSquare true serves comics and novels, and the one created with false serves ecomics
 * and enovels. Each item mapper owns its own ThumbnailEntityMapper.
 */
package com.melralin.repository.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.HomeLatestEntity
import com.melralin.remote.entities.home.HomeLatestResponse
import com.melralin.repository.splash.mapper.ThumbnailEntityMapper

class HomeLatestEntityMapper : Mapper<HomeLatestResponse?, HomeLatestEntity>() {


    class LatestItemEntityMapper(val isThumbnailSquare: Boolean) :
        Mapper<HomeLatestResponse.LatestItem?, HomeLatestEntity.LatestItem>() {
        val thumbnailEntityMapper: ThumbnailEntityMapper = ThumbnailEntityMapper()
        override fun map(input: HomeLatestResponse.LatestItem?): HomeLatestEntity.LatestItem {
            // The raw thumbnailUrl, which may be null, is passed to ThumbnailEntityMapper, and the
            // titleVerticalUrl of its result becomes thumbUrl.
            return HomeLatestEntity.LatestItem(
                titleId = input?.id.defaultZero(),
                name = input?.name.defaultEmpty(),
                author = input?.genrenames.defaultEmpty(),
                thumbUrl = thumbnailEntityMapper.map(input?.thumbnailUrl).titleVerticalUrl
            )
        }
    }

    val latestItemEntitySquareMapper: LatestItemEntityMapper = LatestItemEntityMapper(true)
    val latestItemEntityVerticalMapper: LatestItemEntityMapper =
        LatestItemEntityMapper(false)

    override fun map(input: HomeLatestResponse?): HomeLatestEntity {
        return HomeLatestEntity(
            comics = latestItemEntitySquareMapper.mapList(input?.titles),
            ecomics = latestItemEntityVerticalMapper.mapList(input?.books),
            novels = latestItemEntitySquareMapper.mapList(input?.novel),
            enovels = latestItemEntityVerticalMapper.mapList(input?.enovel)
        )
    }
}
