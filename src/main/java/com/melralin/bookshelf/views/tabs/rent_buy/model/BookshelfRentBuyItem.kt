/*
 * Immutable row model for the rent/buy list. Its generated equals drives areContentsTheSame, and
 * titleId serves as the row identity for diffing and as the value published on click.
 */
package com.melralin.bookshelf.views.tabs.rent_buy.model

import com.melralin.bookshelf.model.BookshelfItemType
import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.StatusEntity

data class BookshelfRentBuyItem(
    val titleId: Int,
    val titleName: String,
    val subTitleName: String,
    val authorName: String,
    val isFullCharge: Boolean,
    val likeCount: Int,
    val titleVerticalUrl: String,
    val titleLargeUrl: String,
    val chargeType: FreeChargeStatus,
    val status: StatusEntity,
    val type: BookshelfItemType
)
