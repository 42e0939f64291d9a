/*
 * Maps a nullable top-banner entity into HomeBanner by running each of its banner entries through
 * the nested BannerItemMapper, which fills missing fields with defaults.
 */
package com.melralin.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.HomeTopBannerEntity
import com.melralin.home.model.HomeBanner

class HomeTopBannerMapper: Mapper<HomeTopBannerEntity?, HomeBanner>() {
    /**
     * Created once for each HomeTopBannerMapper and reused on every call.
     */
    val bannerItemMapper = BannerItemMapper()
    override fun map(input: HomeTopBannerEntity?): HomeBanner {
        return HomeBanner(bannerItems = bannerItemMapper.mapList(input?.bannerItems))
    }

    class BannerItemMapper: Mapper<HomeTopBannerEntity.BannerItem?, HomeBanner.BannerItem>() {
        /**
         * A null banner entry still yields an item, with every field set through defaultEmpty or
         * defaultZero.
         */
        override fun map(input: HomeTopBannerEntity.BannerItem?): HomeBanner.BannerItem {
            // Each field maps one-to-one to the field of the same name; nothing is combined or
            // derived.
            return HomeBanner.BannerItem(
                thumbnailImageUrl = input?.thumbnailImageUrl.defaultEmpty(),
                targetUrl = input?.targetUrl.defaultEmpty(),
                target = input?.target.defaultEmpty(),
                titleId = input?.titleId.defaultZero(),
                packageId = input?.packageId.defaultZero(),
                targetLink = input?.targetLink.defaultEmpty(),
            )
        }

    }
}
