/*
 * Builds a TracePurchaseInfo from a subscription item. The subscription ID serves as both id and
 * SKU, the title as product name, and the price as both amount and unit price, with quantity 1 and
 * the fixed category "AOS".
 */
package com.pridalio.comico.th.chapterData.serverModel;

import com.melralin.common_jvm.mapper.Mapper;
import com.pridalio.comico.th.ui.subscription.SubscriptionItem;

public class TracePurchaseInfoSubscriptionMapper extends Mapper<SubscriptionItem, TracePurchaseInfo> {

  @Override
  public TracePurchaseInfo map(SubscriptionItem subscriptionItem) {
    return new TracePurchaseInfo(subscriptionItem.getSubscriptionID(),
        subscriptionItem.getMarketProductID(), //marketProductId
        subscriptionItem.getCurrency(), //currency
        subscriptionItem.getPrice(), //amount
        subscriptionItem.getSubscriptionID(), //SKU
        subscriptionItem.getTitle(), //productName
        "AOS", //productCategory
        1, //productQuantity
        subscriptionItem.getPrice()); //productPrice
  }
}
