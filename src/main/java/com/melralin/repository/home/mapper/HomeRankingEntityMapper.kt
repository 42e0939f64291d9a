/*
 * Builds the home ranking section from one response. Four category lists are mapped by two
 * stateless RankingItemEntityMapper instances. A fifth list, otm, is built again from the titles
 * list by RankingItemEntityOtmMapper, which adds isNew, trend and a position number. That position
 * comes from a counter kept in the otm mapper, so map resets the counter before mapping, and the
 * order of items in titles decides each number.
 */
package com.melralin.repository.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.HomeRankingEntity
import com.melralin.remote.entities.home.HomeRankingResponse
import com.melralin.repository.splash.mapper.ThumbnailEntityMapper

class HomeRankingEntityMapper : Mapper<HomeRankingResponse?, HomeRankingEntity>() {
    class RankingItemEntityMapper(val isThumbnailSquare: Boolean) :
        Mapper<HomeRankingResponse.RankingItem?, HomeRankingEntity.RankingItem>() {
        val thumbnailEntityMapper: ThumbnailEntityMapper = ThumbnailEntityMapper()
        override fun map(input: HomeRankingResponse.RankingItem?): HomeRankingEntity.RankingItem {
            return HomeRankingEntity.RankingItem(
                thumbUrl = thumbnailEntityMapper.map(input?.thumbnailUrl).titleVerticalUrl,
                titleId = input?.id.defaultZero(),
                name = input?.name.defaultEmpty(),
                author = input?.author.defaultEmpty()
            )
        }
    }

    /**
     * Stateful mapper: ranking comes from a counter held in this instance, not from the
     * response.
     */
    class RankingItemEntityOtmMapper :
        Mapper<HomeRankingResponse.RankingItem?, HomeRankingEntity.RankingItemOtm>() {
        /**
         * Holds the last position handed out. A value of 0 means none has been handed out since
         * the last reset.
         */
        var ranking: Int = 0
        private val thumbnailEntityMapper: ThumbnailEntityMapper = ThumbnailEntityMapper()
        /**
         * Each call pre-increments ranking before storing it: with the counter at 0, the first
         * item mapped gets 1 and leaves 1 behind, the second gets 2, and so on.
         */
        override fun map(input: HomeRankingResponse.RankingItem?): HomeRankingEntity.RankingItemOtm {
            return HomeRankingEntity.RankingItemOtm(
                thumbUrl = thumbnailEntityMapper.map(input?.thumbnailUrl).titleVerticalUrl,
                titleId = input?.id.defaultZero(),
                name = input?.name.defaultEmpty(),
                author = input?.author.defaultEmpty(),
                isNew = input?.status?.isNew.defaultFalse(),
                trend = input?.rankingTrend.defaultZero(),
                ranking = ++ranking
            )
        }
    }

    val rankingItemEntityMapperSquare = RankingItemEntityMapper(
        isThumbnailSquare = true
    )
    val rankingItemEntityMapperVertical = RankingItemEntityMapper(
        isThumbnailSquare = false
    )
    /**
     * Lives as long as this mapper, so its counter would carry over between responses without the
     * reset in map. Two responses must not be mapped on one instance at the same time.
     */
    val otmMapper = RankingItemEntityOtmMapper()

    override fun map(input: HomeRankingResponse?): HomeRankingEntity {
        // Ranking numbers count up per mapped item, so restart them for each response
        otmMapper.ranking = 0
        return HomeRankingEntity(
            comics = rankingItemEntityMapperSquare.mapList(input?.titles),
            ecomics = rankingItemEntityMapperVertical.mapList(input?.books),
            novels = rankingItemEntityMapperSquare.mapList(input?.novel),
            enovels = rankingItemEntityMapperVertical.mapList(input?.enovel),
            otm = otmMapper.mapList(input?.titles)
        )
    }
}
