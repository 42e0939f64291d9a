/*
 * Picks one line banner from a banner response for a requested display and position and exposes
 * its image and link fields. When no banner is picked, it falls back to defaults.
 */
package com.melralin.repository.comic.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.domain.entities.comic.WebComicBannerEntity
import com.melralin.remote.entities.banner.BannerResponse

internal class WebComicLineBannerMapper {

    fun map(
        display: String,
        position: String,
        bannerResponse: BannerResponse
    ): WebComicBannerEntity {
        // Matching uses substring contains, so display "A" also matches a banner whose display is
        // "AB". The first match in list order wins, and a null list or no match leaves every field
        // at its defaultEmpty value.
        val selectedBanner = bannerResponse.list?.firstOrNull { banner ->
            banner.display.defaultEmpty().contains(display)
                    && banner.linePosition.defaultEmpty().contains(position)
        }
        return WebComicBannerEntity(
            imageUrl = selectedBanner?.imageUrl.defaultEmpty(),
            param1 = selectedBanner?.urlParameter1.defaultEmpty(),
            param2 = selectedBanner?.urlParameter2.defaultEmpty(),
            target = selectedBanner?.urlTarget.defaultEmpty(),
        )
    }
}
