/*
 * Maps a list of event menu responses to menu entities, marking as selected each entry whose type
 * and number equal the pair stored by setData. The selection lives in mutable fields on the
 * mapper, so setData must run before map, and its values carry over to every later map call until
 * set again.
 */
package com.melralin.repository.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.EventPageMenuEntity
import com.melralin.remote.entities.home.EventPageMenuItemResponse

class EventPageMenuMapper : Mapper<List<EventPageMenuItemResponse>?, List<EventPageMenuEntity>>() {
    private var selectedId: Int? = null
    private var selectedType: String? = null

    // The entry matching both type and id is mapped as selected.
    fun setData(selectedType: String?, selectedId: Int?) {
        this.selectedType = selectedType
        this.selectedId = selectedId
    }

    /**
     * The response type is lowercased before comparing but selectedType is not, so setData("tpa",
     * 5) matches eventType "TPA" with eventNo 5, while setData("TPA", 5) matches nothing. A null
     * selectedType or selectedId leaves every entry unselected.
     */
    override fun map(input: List<EventPageMenuItemResponse>?): List<EventPageMenuEntity> {
        return input?.map { response ->
            val isSelected = selectedType != null && (selectedId != null && selectedId == response.eventNo && selectedType == response.eventType?.lowercase())
            // navThumbnail is used unless it is null or empty, in which case thumbnail takes its
            // place.
            EventPageMenuEntity(
                thumbnail = if (!response.navThumbnail.isNullOrEmpty()) response.navThumbnail else response.thumbnail,
                eventType = response.eventType?.lowercase(),
                eventId = response.eventNo,
                selected = isSelected,
                eventName = response.eventName,
            )
        }.defaultEmpty()
    }
}
