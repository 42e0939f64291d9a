/*
 * Maps a nullable home event entity to HomeEvent. Its item list is built by the nested
 * EventItemMapper, and every string field of each item defaults to empty.
 */
package com.melralin.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.HomeEventEntity
import com.melralin.home.model.HomeEvent

class HomeEventMapper : Mapper<HomeEventEntity?, HomeEvent>() {
    val eventItemMapper = EventItemMapper()
    /**
     * A null input passes a null eventItems straight to mapList, without going through
     * defaultEmpty.
     */
    override fun map(input: HomeEventEntity?) = HomeEvent(
        eventItemMapper.mapList(input?.eventItems)
    )

    /**
     * Even a null item produces an EventItem, with every field empty.
     */
    class EventItemMapper : Mapper<HomeEventEntity.EventItem?, HomeEvent.EventItem>() {
        override fun map(input: HomeEventEntity.EventItem?) = HomeEvent.EventItem(
            thumbnailImageUrl = input?.thumbnailImageUrl.defaultEmpty(),
            target = input?.target.defaultEmpty(),
            id = input?.id.defaultEmpty(),
            targetLink = input?.targetLink.defaultEmpty(),
            type = input?.type.defaultEmpty(),
            targetUrl = input?.targetUrl.defaultEmpty(),
            nextUrl = input?.nextUrl.defaultEmpty(),
            titleId = input?.titleId.defaultEmpty()
        )


    }
}
