/*
 * Turns a domain favorite entity into the display item for the favorites tab, adding the
 * caller-supplied item type and the app-wide notification flag, which the entity does not carry.
 */
package com.melralin.bookshelf.views.tabs.favorite.mapper

import com.melralin.bookshelf.model.BookshelfItemType
import com.melralin.bookshelf.views.tabs.favorite.model.BookshelfFavoriteItem
import com.melralin.domain.entities.bookshelf.BookshelfFavoriteEntity

class BookshelfFavoriteItemMapper {
    fun map(input: BookshelfFavoriteEntity,
            type: BookshelfItemType,
            isAppNotificationEnabled: Boolean): BookshelfFavoriteItem {
        // The two false arguments fill isSelected and isEditing, so every freshly mapped item
        // starts unselected and outside edit mode; both thumbnail URLs are lifted out of the
        // nested thumbnailUrlEntity.
        return BookshelfFavoriteItem(
                input.titleId,
                input.titleName,
                input.authorName,
                input.updatedDate,
                false,
                false,
                input.isAlarmOn,
                isAppNotificationEnabled,
                input.thumbnailUrlEntity.titleVerticalUrl,
                input.thumbnailUrlEntity.titleLargeUrl,
                input.status,
                input.freeChargeStatus,
                input.isFreeChargeFull,
                type
        )
    }
}
