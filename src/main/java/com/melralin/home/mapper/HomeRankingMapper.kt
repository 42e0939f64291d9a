/*
 * Builds the home ranking model from a nullable entity: each of its four category lists is cut to
 * its first five entries, and each kept entry is mapped through the nested RankingItemMapper,
 * which fills missing fields through defaultZero or defaultEmpty.
 */
package com.melralin.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.HomeRankingEntity
import com.melralin.home.model.HomeRanking

class HomeRankingMapper: Mapper<HomeRankingEntity?, HomeRanking>() {
    val rankingItemMapper = RankingItemMapper()
    override fun map(input: HomeRankingEntity?): HomeRanking {
        return HomeRanking(
            comics = rankingItemMapper.mapList(input?.comics?.take(5)),
            ecomics = rankingItemMapper.mapList(input?.ecomics?.take(5)),
            novels = rankingItemMapper.mapList(input?.novels?.take(5)),
            enovels = rankingItemMapper.mapList(input?.enovels?.take(5)),
        )
    }

    class RankingItemMapper: Mapper<HomeRankingEntity.RankingItem?, HomeRanking.RankingItem>() {
        override fun map(input: HomeRankingEntity.RankingItem?): HomeRanking.RankingItem {
            return HomeRanking.RankingItem(
                titleId = input?.titleId.defaultZero(),
                thumbUrl = input?.thumbUrl.defaultEmpty(),
                name = input?.name.defaultEmpty(),
                author = input?.author.defaultEmpty(),
            )
        }

    }
}
