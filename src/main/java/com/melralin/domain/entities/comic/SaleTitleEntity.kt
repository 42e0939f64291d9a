/*
 * Immutable value types describe a sale listing: two subject strings, the titles offered and the
 * packages linked to it. Being data classes, they get field-based equality and copy().
 */
package com.melralin.domain.entities.comic

import com.melralin.domain.entities.TitleLevel
import com.melralin.domain.entities.TitleStatus
import java.util.Date

data class SaleTitleEntity(
    val itemList: List<TitleEntity>,
    val salePackages: List<SalePackageEntity>,
    val subject: String,
    val subjectPackage: String
) {

    /**
     * A title's dateExpired is nullable, so any code that reads it must handle null. Its statuses
     * come as a list, not one value.
     */
    data class TitleEntity(
        val author: String,
        val subject: String,
        val description: String,
        val status: List<TitleStatus>,
        val thumbnailUrl: String,
        val titleId: Int,
        val likeCount: Int,
        val dateExpired: Date?,
        val disCount: Int,
        val titleLevel: TitleLevel
    )

    /**
     * A flag marks each package as a comic package or not, next to its URL and numeric id.
     */
    data class SalePackageEntity(
        val isComicPackage: Boolean,
        val url: String,
        val packageId: Int
    )

}
