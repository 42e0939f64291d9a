/*
 * Picks one banner for a given display and line position and flattens its image and link fields
 * into a banner entity.
 */
package com.melralin.repository.comic.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.domain.entities.comic.EComicBannerEntity
import com.melralin.remote.entities.banner.BannerResponse

class EComicLineBannerMapper {

    fun map(
        display: String,
        position: String,
        bannerResponse: BannerResponse
    ): EComicBannerEntity {
        // Matching is by substring on both fields, and only the first hit counts. A null list or
        // no match leaves every field empty.
        val banner = bannerResponse.list?.firstOrNull {
            it.display.defaultEmpty().contains(display) &&
                    it.linePosition.defaultEmpty().contains(position)
        }
        return EComicBannerEntity(
            imageUrl = banner?.imageUrl.defaultEmpty(),
            target = banner?.urlTarget.defaultEmpty(),
            param1 = banner?.urlParameter1.defaultEmpty(),
            param2 = banner?.urlParameter2.defaultEmpty()
        )
    }
}
