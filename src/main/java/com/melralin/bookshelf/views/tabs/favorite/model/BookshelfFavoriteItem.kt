/*
 * Immutable state for one favorites list row, joining title details, thumbnail URLs, alarm and
 * free-charge status with view-only flags.
 */
package com.melralin.bookshelf.views.tabs.favorite.model

import com.melralin.bookshelf.model.BookshelfItemType
import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.StatusEntity
import java.util.Date

/**
 * isSelected and isEditing come from the view, not the entity, so changing one needs copy(); as a
 * data class, equality compares all fourteen properties.
 */
data class BookshelfFavoriteItem(
        val titleId : Int,
        val titleName: String,
        val authorName: String,
        val updatedDate: Date,
        val isSelected: Boolean,
        val isEditing: Boolean,
        val isAlarmOn: Boolean,
        val isAppNotificationEnabled: Boolean,
        val titleVerticalUrl: String,
        val titleLargeUrl: String,
        val status: StatusEntity,
        val freeChargeStatus: FreeChargeStatus,
        val isFreeChargeFull: Boolean,
        val type: BookshelfItemType
)
