/*
 * Converts a comic sale response into a sale entity with two parts, discounted titles and sale
 * packages, each with its own section name. Titles keep response order and carry a discount
 * percent, an expiry date parsed by parseFromApiForSaleTitle and a title level from mapTitleLevel.
 * Null packages are dropped, and missing values become empty or zero.
 */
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
            itemList = input.discounts.defaultEmpty().map {
                // For dateExpired, a null disCount or expireDiscount makes the whole chain null,
                // so parseFromApiForSaleTitle receives null rather than an empty string.
                SaleTitleEntity.TitleEntity(
                    author = it.author.defaultEmpty(),
                    subject = it.name.defaultEmpty(),
                    description = it.editorDescription.defaultEmpty(),
                    likeCount = it.likeCount.defaultZero(),
                    titleId = it.id.defaultZero(),
                    thumbnailUrl = it.thumbnailUrl?.titleVerticalUrl.defaultEmpty(),
                    dateExpired = it.disCount?.expireDiscount?.defaultEmpty().parseFromApiForSaleTitle(),
                    status = mapTitleStatus(it.status),
                    disCount = it.disCount?.percentDiscount.defaultZero(),
                    titleLevel = mapTitleLevel(it.level.defaultEmpty())
                )
            },
            salePackages = input.packages?.filterNotNull().defaultEmpty().map {
                // isComicPackage is true only when type is exactly "_package". A null type becomes empty
                // and never matches.
                SaleTitleEntity.SalePackageEntity(
                    packageId = it.id.defaultZero(),
                    url = it.thumbnailImageUrl.defaultEmpty(),
                    isComicPackage = it.type.defaultEmpty() == "_package"
                )
            },
            subject = input.discountSectionName.defaultEmpty(),
            subjectPackage = input.packageSectionName.defaultEmpty()
        )
    }

    /**
     * Any level code other than the three listed, including the empty string from a null level,
     * falls back to WEBTOON, so unknown codes look the same as TLEV01.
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
