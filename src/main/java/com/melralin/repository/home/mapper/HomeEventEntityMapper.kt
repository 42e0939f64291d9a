package com.melralin.repository.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.HomeEventEntity
import com.melralin.remote.entities.home.HomeEventResponse

class HomeEventEntityMapper : Mapper<HomeEventResponse, HomeEventEntity>() {
    val eventItemEntityMapper = EventItemEntityMapper()

    override fun map(input: HomeEventResponse?): HomeEventEntity {
        return HomeEventEntity(
            list = eventItemEntityMapper.mapList(input?.list),
        )
    }

    class EventItemEntityMapper : Mapper<HomeEventResponse.EventItem, HomeEventEntity.EventItem>() {
        override fun map(input: HomeEventResponse.EventItem?): HomeEventEntity.EventItem {
            // Entity fields take values from differently named response fields (startDate from
            // target, endDate from id, and so on). Pairing fields by name would change what is
            // shown.
            return HomeEventEntity.EventItem(
                thumbnailImageUrl = input?.thumbnailImageUrl.defaultEmpty(),
                startDate = input?.target.defaultEmpty(),
                endDate = input?.id.defaultEmpty(),
                description = input?.targetLink.defaultEmpty(),
                title = input?.type.defaultEmpty(),
                link = input?.targetUrl.defaultEmpty(),
                appLink = input?.nextUrl.defaultEmpty(),
                eventNo = input?.titleId.defaultEmpty(),
            )
        }
    }
}
