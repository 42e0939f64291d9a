/*
 * Describes a sale as a subject with its list of titles, plus a second string, subjectPackage,
 * that goes with a list of packages. The two lists are independent, so either may be empty while
 * the other is not.
 */
package com.melralin.comic_novel.comic.model

import com.melralin.domain.entities.TitleLevel
import com.melralin.domain.entities.TitleStatus
import java.util.Date

data class SaleTitle(
    val subject: String,
    val itemList: List<Title>,
    val subjectPackage: String,
    val packageList: List<SalePackage>
) {
    /**
     * Compared with EComicSectionTitle.Title, this has dateExpired and titleLevel instead of
     * free-charge, genre and update-date fields; dateExpired may be null.
     */
    data class Title(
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
     * Each package has its own url and packageId, with isComicPackage as a flag.
     */
    data class SalePackage(
        val isComicPackage: Boolean,
        val url: String,
        val packageId: Int
    )
}
