/*
 * Converts the home event response into a HomeEventEntity whose eventItems come from mapping each
 * list element with the nested EventItemEntityMapper. The outer mapper owns one nested instance
 * and passes the list, null or not, straight to mapList.
 */
package com.melralin.repository.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.HomeEventEntity
import com.melralin.remote.entities.home.HomeEventResponse

class HomeEventEntityMapper : Mapper<HomeEventResponse?, HomeEventEntity>() {
    val eventItemEntityMapper = EventItemEntityMapper()

    override fun map(input: HomeEventResponse?): HomeEventEntity {
        return HomeEventEntity(
            eventItems = eventItemEntityMapper.mapList(input?.list),
        )
    }

    /**
     * Elements may be null; map then fills every string field through defaultEmpty, so it returns
     * an item even for a null element.
     */
    class EventItemEntityMapper : Mapper<HomeEventResponse.EventItem?, HomeEventEntity.EventItem>() {
        override fun map(input: HomeEventResponse.EventItem?): HomeEventEntity.EventItem {
            // Each entity field takes the response field of the same name.
            return HomeEventEntity.EventItem(
                thumbnailImageUrl = input?.thumbnailImageUrl.defaultEmpty(),
                target = input?.target.defaultEmpty(),
                id = input?.id.defaultEmpty(),
                targetLink = input?.targetLink.defaultEmpty(),
                type = input?.type.defaultEmpty(),
                targetUrl = input?.targetUrl.defaultEmpty(),
                nextUrl = input?.nextUrl.defaultEmpty(),
                titleId = input?.titleId.defaultEmpty(),
            )
        }
    }
}
