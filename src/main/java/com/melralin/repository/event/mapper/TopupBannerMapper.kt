/*
 * Maps one nullable Banner to a single BannerEntity, so unlike the list mappers it returns an
 * entity even when the input is null.
 */
package com.melralin.repository.event.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.banner.BannerEntity
import com.melralin.remote.entities.banner.Banner

class TopupBannerMapper : Mapper<Banner?, BannerEntity>() {
    override fun map(input: Banner?): BannerEntity {
        // With a null input, every safe call gives null, and each defaultEmpty call supplies the
        // field value instead.
        return BannerEntity(
            defaultEmpty(input?.name),
            defaultEmpty(input?.description),
            defaultEmpty(input?.imageUrl),
            defaultEmpty(input?.urlTarget),
            defaultEmpty(input?.urlParameter1),
            defaultEmpty(input?.urlParameter2),
        )
    }
}
