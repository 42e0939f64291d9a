/*
 * Turns an event page response into an EventPageEntity, picking the layout from the lowercased
 * eventType: "tpa" builds a square item list, "tpb" a rectangle one, and "tpc" a single image from
 * the content thumbnail fields. Both list layouts walk the categories in order, emitting an
 * optional MENU item first, then for each category a MENU_ITEM header and one TITLE item per
 * title. Only the square layout then runs a second pass over its list to clear decoration on
 * titles that end a category. Whatever the type, the entity also gets the thumbnail, the comment
 * flag and a header image built from the plain thumbnail fields.
 */
package com.melralin.repository.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.EventImage
import com.melralin.domain.entities.home.EventPageEntity
import com.melralin.domain.entities.home.ItemType
import com.melralin.domain.entities.home.Menu
import com.melralin.domain.entities.home.MenuItem
import com.melralin.domain.entities.home.RectangleEventPage
import com.melralin.domain.entities.home.RectangleEventPageItem
import com.melralin.domain.entities.home.SquareEventPage
import com.melralin.domain.entities.home.SquareEventPageItem
import com.melralin.domain.entities.home.Title
import com.melralin.remote.entities.home.EventPageResponse

/**
 * The mapper keeps no state between calls, so one instance can map any number of responses.
 */
class EventPageMapper : Mapper<EventPageResponse?, EventPageEntity>() {
    override fun map(input: EventPageResponse?): EventPageEntity {
        // Lowercasing lets "TPA" and "tpa" pick the same branch; a null input or a type outside
        // the three cases matches nothing, leaving all three layout results null.
        val eventPageType = input?.eventType?.lowercase()
        // At most one of these three is set, by whichever branch matches the type.
        var squareEventPage: SquareEventPage? = null
        var rectangleEventPage: RectangleEventPage? = null
        var image: EventImage? = null
        when(eventPageType) {
            // Square
            "tpa" -> {
                val itemList = mutableListOf<SquareEventPageItem>()
                val menuItemList = mutableListOf<MenuItem>()
                // With the flag off, no MENU item is added, yet the MENU_ITEM headers below are
                // still emitted for each named category.
                val hasCategoryTab = input?.hasCategoryTab.defaultFalse()
                if (hasCategoryTab) {
                    // The MENU item goes first and is handed menuItemList while that list is still
                    // empty; the loop below adds one MenuItem to this same list per named
                    // category.
                    val menuPageItem = SquareEventPageItem(
                        type = ItemType.MENU,
                        menu = Menu(menuItemList),
                    )
                    itemList.add(menuPageItem)
                }
                val eventCategoryList = input?.eventCategoryList
                eventCategoryList?.let {
                    for (eventCategory in it) {
                        // A header is made only when both number and name are present; a category
                        // missing either still adds its titles with no header of its own. For
                        // categories A(no 1, named) and B(no null), the list reads MENU_ITEM A,
                        // A's titles, then B's titles.
                        val menuItem = if (
                            eventCategory.categoryNo != null &&
                                    eventCategory.categoryName != null
                        ) {
                            MenuItem(
                                eventCategory.categoryNo!!,
                                eventCategory.categoryName!!,
                            )
                        } else {
                            null
                        }
                        if (hasCategoryTab && menuItem != null) {
                            menuItemList.add(menuItem)
                        }
                        if (menuItem != null) {
                            val menuItemPageItem = SquareEventPageItem(
                                type = ItemType.MENU_ITEM,
                                menuItem = menuItem,
                            )
                            itemList.add(menuItemPageItem)
                        }
                        eventCategory.eventTitleList?.let { eventTitleList ->
                            for (eventTitle in eventTitleList) {
                                // Titles with status STAT03 or STAT02 get the fixed text as
                                // clickText; any other status, including null, gets none.
                                val eventItemStatusTitle = when (eventTitle.titleStatus) {
                                    "STAT03", "STAT02" -> "\u0e15\u0e34\u0e14\u0e15\u0e32\u0e21\u0e2d\u0e48\u0e32\u0e19\u0e44\u0e14\u0e49\u0e43\u0e19\u0e40\u0e23\u0e47\u0e27\u0e46 \u0e19\u0e35\u0e49"
                                    else -> null
                                }
                                // Every square title starts decorated; the pass after the loop may
                                // turn it off.
                                val titlePageItem = SquareEventPageItem(
                                    type = ItemType.TITLE,
                                    title = Title(
                                        name = eventTitle.name,
                                        id = eventTitle.id,
                                        author = eventTitle.author,
                                        thumbnail = eventTitle.thumbnailUrl?.titleVerticalUrl,
                                        description = eventTitle.synopsis,
                                        likeCount = eventTitle.likeCount,
                                        favoriteCount = eventTitle.favoriteCount,
                                        chapterId = eventTitle.firstChapterId,
                                        clickText = eventItemStatusTitle,
                                        decoration = true,
                                    )
                                )
                                itemList.add(titlePageItem)
                            }
                        }
                    }
                }
                // After the list is built, a TITLE directly before a MENU_ITEM header loses its
                // decoration. For [MENU, MENU_ITEM, TITLE, TITLE, MENU_ITEM, TITLE], index 3
                // becomes undecorated. The i > 0 check skips a header at index 0, which has
                // nothing before it.
                for (i in itemList.indices) {
                    if (
                        itemList[i].type == ItemType.MENU_ITEM &&
                        i > 0
                    ) {
                        if (itemList[i - 1].type == ItemType.TITLE) {
                            // The ?. skips a TITLE item whose title is null.
                            itemList[i - 1].title?.decoration = false
                        }
                    }
                }
                // The last TITLE in the list has no header after it, so it keeps its decoration.
                squareEventPage = SquareEventPage(itemList)
            }
            "tpb" -> {
                // Built the same way as the square list, except that titles get no chapterId or
                // decoration argument and no decoration pass runs afterwards.
                val itemList = mutableListOf<RectangleEventPageItem>()
                val menuItemList = mutableListOf<MenuItem>()
                val hasCategoryTab = input?.hasCategoryTab.defaultFalse()
                if (hasCategoryTab) {
                    val menuPageItem = RectangleEventPageItem(
                        type = ItemType.MENU,
                        menu = Menu(menuItemList),
                    )
                    itemList.add(menuPageItem)
                }
                val eventCategoryList = input?.eventCategoryList
                eventCategoryList?.let {
                    for (eventCategory in it) {
                        val menuItem = if (
                            eventCategory.categoryNo != null &&
                            eventCategory.categoryName != null
                        ) {
                            MenuItem(
                                eventCategory.categoryNo!!,
                                eventCategory.categoryName!!,
                            )
                        } else {
                            null
                        }
                        if (hasCategoryTab && menuItem != null) {
                            menuItemList.add(menuItem)
                        }
                        if (menuItem != null) {
                            val menuItemPageItem = RectangleEventPageItem(
                                type = ItemType.MENU_ITEM,
                                menuItem = menuItem,
                            )
                            itemList.add(menuItemPageItem)
                        }
                        eventCategory.eventTitleList?.let { eventTitleList ->
                            for (eventTitle in eventTitleList) {
                                val eventItemStatusTitle = when (eventTitle.titleStatus) {
                                    "STAT03", "STAT02" -> "\u0e15\u0e34\u0e14\u0e15\u0e32\u0e21\u0e2d\u0e48\u0e32\u0e19\u0e44\u0e14\u0e49\u0e43\u0e19\u0e40\u0e23\u0e47\u0e27\u0e46 \u0e19\u0e35\u0e49"
                                    else -> null
                                }
                                val titlePageItem = RectangleEventPageItem(
                                    type = ItemType.TITLE,
                                    title = Title(
                                        name = eventTitle.name,
                                        id = eventTitle.id,
                                        author = eventTitle.author,
                                        thumbnail = eventTitle.thumbnailUrl?.titleVerticalUrl,
                                        description = eventTitle.synopsis,
                                        likeCount = eventTitle.likeCount,
                                        favoriteCount = eventTitle.favoriteCount,
                                        clickText = eventItemStatusTitle,
                                    )
                                )
                                itemList.add(titlePageItem)
                            }
                        }
                    }
                }
                rectangleEventPage = RectangleEventPage(itemList)
            }
            // Image
            "tpc" -> {
                // This single-image result reads the content thumbnail fields, apart from the
                // header image built from the plain thumbnail fields below; both use appLinkUrl as
                // deepLink.
                image = EventImage(
                    imageUrl = input?.contentThumbnail,
                    width = input?.contentThumbnailWidth,
                    height = input?.contentThumbnailHeight,
                    deepLink = input?.appLinkUrl,
                )
            }
        }
        // hasComment is true only when commentStatus is exactly "Y". A null input still yields an
        // entity, with its fields null.
        return EventPageEntity(
            thumbnail = input?.thumbnail,
            hasComment = input?.commentStatus == "Y",
            eventType = eventPageType,
            image = EventImage(
                imageUrl = input?.thumbnail,
                width = input?.thumbnailWidth,
                height = input?.thumbnailHeight,
                deepLink = input?.appLinkUrl,
            ),
            squareEvent = squareEventPage,
            rectangleEvent = rectangleEventPage,
            singleImageEvent = image,
        )
    }
}
