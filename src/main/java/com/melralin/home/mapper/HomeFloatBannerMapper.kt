/*
 * Finds the floating banner in the line-banner list: the first entry whose linePosition contains
 * "FLOAT" is converted into HomeFloatingBanner. The nested BannerItemMapper separately converts
 * top-banner items into HomeBanner.BannerItem, with its own defaults.
 */
package com.melralin.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.HomeLineBannerEntity
import com.melralin.domain.entities.home.HomeTopBannerEntity
import com.melralin.home.model.HomeBanner
import com.melralin.home.model.HomeFloatingBanner

class HomeFloatBannerMapper : Mapper<HomeLineBannerEntity?, HomeFloatingBanner>() {
    val bannerItemMapper = BannerItemMapper()
    /**
     * A null input or a null list becomes empty, so the search finds nothing.
     */
    override fun map(input: HomeLineBannerEntity?) = input
        ?.list
        .defaultEmpty()
        .firstOrNull { item -> item.linePosition.contains("FLOAT") }
        .run {
            // When no entry matches, this is null, so every field is empty. deepLink is taken from
            // urlParameter1.
            HomeFloatingBanner(
                subject = this?.name.defaultEmpty(),
                imageUrl = this?.imageUrl.defaultEmpty(),
                urlTarget = this?.urlTarget.defaultEmpty(),
                deepLink = this?.urlParameter1.defaultEmpty()
            )
        }

    class BannerItemMapper : Mapper<HomeTopBannerEntity.BannerItem?, HomeBanner.BannerItem>() {
        /**
         * titleId and packageId go through defaultZero, and the string fields default to empty.
         */
        override fun map(input: HomeTopBannerEntity.BannerItem?): HomeBanner.BannerItem {
            return HomeBanner.BannerItem(
                thumbnailImageUrl = input?.thumbnailImageUrl.defaultEmpty(),
                targetUrl = input?.targetUrl.defaultEmpty(),
                target = input?.target.defaultEmpty(),
                titleId = input?.titleId.defaultZero(),
                packageId = input?.packageId.defaultZero(),
                targetLink = input?.targetLink.defaultEmpty()
            )
        }
    }

}
