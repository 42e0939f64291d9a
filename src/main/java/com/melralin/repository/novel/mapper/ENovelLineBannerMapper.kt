/*
 * Picks the first banner in a response whose display and line position contain the given strings,
 * and converts it into a banner entity of image URL, two URL parameters and target.
 */
package com.melralin.repository.novel.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.domain.entities.novel.ENovelBannerEntity
import com.melralin.remote.entities.banner.BannerResponse

class ENovelLineBannerMapper()  {
    fun map(display: String, position: String, bannerResponse: BannerResponse): ENovelBannerEntity {
        // Matching is substring containment, not equality, so display "top" also matches an entry
        // whose display is "top_main"; when several match, list order decides.
        val item = bannerResponse.list?.find {
            it.display.defaultEmpty().contains(display)
                    && it.linePosition.defaultEmpty().contains(position)
        }
        // With no matching banner or a null list, every field falls back to its default.
        return ENovelBannerEntity(
            imageUrl = item?.imageUrl.defaultEmpty(),
            param1 = item?.urlParameter1.defaultEmpty(),
            param2 = item?.urlParameter2.defaultEmpty(),
            target = item?.urlTarget.defaultEmpty()
        )
    }
}
