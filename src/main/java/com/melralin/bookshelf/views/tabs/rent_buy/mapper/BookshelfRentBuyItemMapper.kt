/*
 * Converts a domain rent/buy entity into the list item model, copying its fields one for one. The
 * two thumbnail URLs are lifted out of the nested thumbnail entity. The item type does not come
 * from the entity and is stamped from the caller's argument instead.
 */
package com.melralin.bookshelf.views.tabs.rent_buy.mapper

import com.melralin.bookshelf.model.BookshelfItemType
import com.melralin.bookshelf.views.tabs.rent_buy.model.BookshelfRentBuyItem
import com.melralin.domain.entities.bookshelf.BookshelfRentBuyEntity

class BookshelfRentBuyItemMapper {
    fun map(input: BookshelfRentBuyEntity, type: BookshelfItemType) : BookshelfRentBuyItem {
        return BookshelfRentBuyItem(
            titleId = input.titleId,
            titleName = input.titleName,
            authorName = input.authorName,
            subTitleName = input.subTitleName,
            isFullCharge = input.isFullCharge,
            likeCount = input.likeCount,
            titleVerticalUrl = input.thumbnailUrlEntity.titleVerticalUrl,
            titleLargeUrl = input.thumbnailUrlEntity.titleLargeUrl,
            chargeType = input.chargeType,
            status = input.status,
            type = type
        )
    }
}
