/*
 * Turns a sale-title entity into SaleTitle by combining two separate list conversions. mapItemList
 * builds one Title per item, and mapPackageList builds one SalePackage per sale package, both in
 * input order. Neither list conversion depends on the other.
 */
package com.melralin.comic_novel.comic.mapper

import com.melralin.comic_novel.comic.model.SaleTitle
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.comic.SaleTitleEntity

class SaleTitleMapper : Mapper<SaleTitleEntity, SaleTitle>() {
    override fun map(input: SaleTitleEntity): SaleTitle {
        // subject and subjectPackage are copied unchanged.
        return SaleTitle(
            itemList = mapItemList(input.itemList),
            subject = input.subject,
            subjectPackage = input.subjectPackage,
            packageList = mapPackageList(input.salePackages)
        )
    }

    /**
     * Each package gets isComicPackage through defaultFalse, url through defaultEmpty and
     * packageId through defaultZero. An empty salePackages list gives an empty packageList.
     */
    private fun mapPackageList(salePackages: List<SaleTitleEntity.SalePackageEntity>): List<SaleTitle.SalePackage> {
        return salePackages.map {
            SaleTitle.SalePackage(
                isComicPackage = it.isComicPackage.defaultFalse(),
                url = it.url.defaultEmpty(),
                packageId = it.packageId.defaultZero()
            )
        }
    }

    /**
     * Unlike the other title mappers here, this Title carries dateExpired, disCount and
     * titleLevel, all copied as they stand. The text fields go through defaultEmpty, and titleId
     * and likeCount go through defaultZero. An empty item list gives an empty list.
     */
    private fun mapItemList(input: List<SaleTitleEntity.TitleEntity>): List<SaleTitle.Title> {
        return mutableListOf<SaleTitle.Title>().apply {
            input.forEach { item ->
                val title = SaleTitle.Title(
                    author = item.author.defaultEmpty(),
                    subject = item.subject.defaultEmpty(),
                    description = item.description.defaultEmpty(),
                    status = item.status,
                    thumbnailUrl = item.thumbnailUrl.defaultEmpty(),
                    titleId = item.titleId.defaultZero(),
                    likeCount = item.likeCount.defaultZero(),
                    dateExpired = item.dateExpired,
                    disCount = item.disCount,
                    titleLevel = item.titleLevel,
                )
                add(title)
            }
        }
    }
}
