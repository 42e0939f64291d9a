/*
 * Field-by-field copy in which the expiry is turned into text with String.valueOf, whatever its
 * type in DisCount. Percent and upto are copied unchanged.
 */
package com.pridalio.comico.th.chapterData.serverModel;

import com.melralin.common_jvm.mapper.Mapper;
import com.pridalio.comico.th.chapterData.serverModel.recommendation.DisCount;

/**
 * Copies a recommendation's DisCount into a Discount; a title without one (null) gives null.
 */
public class DiscountRelatedMapper extends Mapper<DisCount, Discount> {
    @Override
    public Discount map(DisCount disCount) {
        if (disCount == null) {
            return null;
        }
        Discount discount = new Discount();
        discount.setPercentDiscount(disCount.getPercentDiscount());
        // Without this check, String.valueOf would store the text "null" instead of null.
        discount.setExpireDiscount(disCount.getExpireDiscount() == null ? null : String.valueOf(disCount.getExpireDiscount()));
        discount.setUpto(disCount.getUpto());
        return discount;
    }
}
