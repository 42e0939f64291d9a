/*
 * Copies the expiry, percentage and upto values of a discount record into a domain discount
 * entity, in that order.
 */
package com.pridalio.comico.th.search_feature;

import com.melralin.common_jvm.mapper.Mapper;
import com.melralin.domain.entities.DiscountEntity;
import com.pridalio.comico.th.data.DisCount;

public class DiscountEntityMapper extends Mapper<DisCount, DiscountEntity> {
    @Override
    public DiscountEntity map(DisCount input) {
        return new DiscountEntity(
                input.getExpireDiscount(),
                input.getPercentDiscount(),
                input.getUpto()
        );
    }
}
