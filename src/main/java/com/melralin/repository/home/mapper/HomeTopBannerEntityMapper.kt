/*
 * Maps the home top-banner response into HomeTopBannerEntity. It hands the response's list to
 * mapList on one nested BannerEntityMapper, which copies each banner's image URL, target fields
 * and numeric ids.
 */
package com.melralin.repository.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.HomeTopBannerEntity
import com.melralin.remote.entities.home.HomeTopBannerResponse

class HomeTopBannerEntityMapper : Mapper<HomeTopBannerResponse?, HomeTopBannerEntity>() {

    class BannerEntityMapper :
        Mapper<HomeTopBannerResponse.BannerItem?, HomeTopBannerEntity.BannerItem>() {
        override fun map(input: HomeTopBannerResponse.BannerItem?): HomeTopBannerEntity.BannerItem {
            // titleId and packageId fall back through defaultZero, while the URL and target fields
            // fall back through defaultEmpty, so a null banner item still becomes a BannerItem.
            return HomeTopBannerEntity.BannerItem(
                thumbnailImageUrl = input?.thumbnailImageUrl.defaultEmpty(),
                target = input?.target.defaultEmpty(),
                titleId = input?.titleId.defaultZero(),
                packageId = input?.packageId.defaultZero(),
                targetUrl = input?.targetUrl.defaultEmpty(),
                targetLink = input?.targetLink.defaultEmpty()
            )
        }

    }

    val bannerEntityMapper: BannerEntityMapper = BannerEntityMapper()

    override fun map(input: HomeTopBannerResponse?): HomeTopBannerEntity {
        return HomeTopBannerEntity(
            bannerItems = bannerEntityMapper.mapList(input?.list)
        )
    }
}
