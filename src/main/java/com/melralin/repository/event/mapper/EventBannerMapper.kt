/*
 * Converts a nullable BannerResponse into a list of BannerEntity, with one entity for each element
 * of the response's list field.
 */
package com.melralin.repository.event.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.banner.BannerEntity
import com.melralin.remote.entities.banner.BannerResponse

class EventBannerMapper : Mapper<BannerResponse?, List<BannerEntity>>() {
    override fun map(input: BannerResponse?): List<BannerEntity> {
        // If the input or its list is null, the safe calls give null, and the outer defaultEmpty
        // turns that into the non-null list the return type requires.
        return defaultEmpty(
            input?.list?.map { output ->
                BannerEntity(
                    defaultEmpty(output.name),
                    defaultEmpty(output.description),
                    defaultEmpty(output.imageUrl),
                    defaultEmpty(output.urlTarget),
                    defaultEmpty(output.urlParameter1),
                    defaultEmpty(output.urlParameter2),
                )
            }
        )
    }
}
