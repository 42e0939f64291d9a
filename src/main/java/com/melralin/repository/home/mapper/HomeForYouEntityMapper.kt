/*
 * Maps one for-you item to a HomeForYouEntity, filling missing numbers and strings with defaults
 * and reducing the thumbnail object to its vertical title URL.
 */
package com.melralin.repository.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.extension.number.formatViewCount
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.HomeForYouEntity
import com.melralin.remote.entities.home.HomeForYouResponse
import com.melralin.repository.splash.mapper.ThumbnailEntityMapper

class HomeForYouEntityMapper : Mapper<HomeForYouResponse.ForYouItem?, HomeForYouEntity>() {
    val thumbnailEntityMapper = ThumbnailEntityMapper()

    /**
     * ThumbnailEntityMapper.map receives input?.thumbnailUrl even when that is null, and
     * titleVerticalUrl is read from whatever it returns.
     */
    override fun map(input: HomeForYouResponse.ForYouItem?): HomeForYouEntity {
        return HomeForYouEntity(
            id = input?.id.defaultZero(),
            title = input?.name.defaultEmpty(),
            author = if (input?.likeCount != null) {
                // The author field holds the formatted like count whenever likeCount is present,
                // and the author name only when it is null; input is known non-null here from the
                // check above.
                input.likeCount!!.formatViewCount()
            } else {
                input?.author.defaultEmpty()
            },
            thumbnailUrl = thumbnailEntityMapper.map(input?.thumbnailUrl).titleVerticalUrl,
            _type = input?._type.defaultEmpty(),
            level = input?.level.defaultEmpty(),
        )
    }
}
