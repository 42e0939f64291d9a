package com.melralin.repository.comic.mapper

import com.melralin.common_jvm.extension.date.parseFromApiForSaleTitle
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.domain.entities.TitleLevel
import com.melralin.domain.entities.comic.SaleTitleEntity
import com.melralin.remote.entities.comic.ComicSaleResponse

class SaleComicResponseMapper {

    fun map(
        input: ComicSaleResponse
    ): SaleTitleEntity {
        return SaleTitleEntity(
            discountSale = input.discounts.defaultEmpty().map {
                // Because of the ?. before defaultEmpty, a missing disCount or expireDiscount
                // passes null to parseFromApiForSaleTitle.
                SaleTitleEntity.TitleEntity(
                    author = it.author.defaultEmpty(),
                    name = it.name.defaultEmpty(),
                    editorDescription = it.editorDescription.defaultEmpty(),
                    likeCount = it.likeCount.defaultZero(),
                    id = it.id.defaultZero(),
                    image = it.thumbnailUrl?.titleVerticalUrl.defaultEmpty(),
                    endDate = it.disCount?.expireDiscount?.defaultEmpty().parseFromApiForSaleTitle(),
                    status = mapTitleStatus(it.status),
                    percentDiscount = it.disCount?.percentDiscount.defaultZero(),
                    level = mapTitleLevel(it.level.defaultEmpty())
                )
            },
            packageList = input.packages?.filterNotNull().defaultEmpty().map {
                // isCombo is true only when type is exactly "_package". A null type becomes empty
                // and never matches.
                SaleTitleEntity.SalePackageEntity(
                    id = it.id.defaultZero(),
                    image = it.thumbnailImageUrl.defaultEmpty(),
                    isCombo = it.type.defaultEmpty() == "_package"
                )
            },
            salEndTime = input.discountSectionName.defaultEmpty(),
            packageSaleTime = input.packageSectionName.defaultEmpty()
        )
    }

    /**
     * Unknown or empty level codes fall back to WEBTOON, the same result as TLEV01.
     */
    private fun mapTitleLevel(level: String): TitleLevel {
        return when (level) {
            "TLEV01" -> TitleLevel.WEBTOON
            "TLEV04" -> TitleLevel.VOLUME
            "TLEV05" -> TitleLevel.NOVEL
            else -> TitleLevel.WEBTOON
        }
    }
}
