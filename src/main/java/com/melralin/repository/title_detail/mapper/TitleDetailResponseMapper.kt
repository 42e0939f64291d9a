/*
 * Converts a possibly null title detail response into a TitleInfoEntity. Only the id, name, editor
 * description, author, favourite flag and favourite count come from the response, each read
 * through the default* helpers on nullable values. Every other constructor argument is a fixed
 * empty, false, zero or null value.
 */
package com.melralin.repository.title_detail.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.title_detail.FreeChargeDuration
import com.melralin.domain.entities.title_detail.TitleInfoEntity
import com.melralin.remote.entities.title_detail.TitleDetailResponse

class TitleDetailResponseMapper : Mapper<TitleDetailResponse?, TitleInfoEntity>() {
    override fun map(input: TitleDetailResponse?): TitleInfoEntity {
        // The arguments are positional, so their order must follow the TitleInfoEntity
        // constructor; adding a field there shifts every value after it.
        return TitleInfoEntity(
            input?.id.defaultZero(),
            input?.name.defaultEmpty(),
            input?.editorDescription.defaultEmpty(),
            input?.author.defaultEmpty(),
            "",
            "",
            input?.isFavorite.defaultFalse(),
            input?.favoriteCount.defaultZero(),
            false,
            FreeChargeDuration(0, FreeChargeDuration.Kind.DEFAULT),
            null,
            null,
            emptyList(),
            emptyList(),
            false,
            false,
            0,
            false,
            null,
            0,
            emptyList()
        )
    }
}
