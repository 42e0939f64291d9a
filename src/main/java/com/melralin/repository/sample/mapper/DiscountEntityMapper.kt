/*
 * Converts a remote DisCount into a DiscountEntity, passing expireDiscount and upto through
 * defaultEmpty and percentDiscount through defaultZero.
 */
package com.melralin.repository.sample.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.DiscountEntity
import com.melralin.remote.entities.DisCount

class DiscountEntityMapper : Mapper<DisCount, DiscountEntity>() {
    /**
     * Title mappers also call this with a bare DisCount() when a title carries no discount.
     */
    override fun map(input: DisCount): DiscountEntity =
            DiscountEntity(
                    expireDiscount = defaultEmpty(input.expireDiscount),
                    percentDiscount = defaultZero(input.percentDiscount),
                    upto = defaultEmpty(input.upto)
            )
}
