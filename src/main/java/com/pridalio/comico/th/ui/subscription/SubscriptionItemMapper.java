/*
 * Converts a SubscriptionsResult.SubscriptionItem from the retrofit model into the UI
 * SubscriptionItem. The id and market product id become strings through String.valueOf, the price
 * and its unit carry over, and the subject becomes the title. Every mapped item starts with an
 * empty store product ID, an expiry of 0 and both the subscribed and checked flags false.
 */
package com.pridalio.comico.th.ui.subscription;

import com.melralin.common_jvm.mapper.Mapper;
import com.pridalio.comico.th.retrofit.model.SubscriptionsResult;

import org.jetbrains.annotations.NotNull;

public class SubscriptionItemMapper extends Mapper<SubscriptionsResult.SubscriptionItem, SubscriptionItem> {
    @NotNull
    @Override
    public SubscriptionItem map(@NotNull SubscriptionsResult.SubscriptionItem subscriptionItem) {
        return new SubscriptionItem(
                String.valueOf(subscriptionItem.getId())
                , String.valueOf(subscriptionItem.getMarketProductId())
                , "", subscriptionItem.getPrice(), subscriptionItem.getPriceUnit()
                , subscriptionItem.getSubject(), subscriptionItem.getDescription()
                , 0, false, false
        );
    }
}
