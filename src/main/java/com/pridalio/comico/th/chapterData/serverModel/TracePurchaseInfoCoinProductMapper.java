/*
 * Builds a TracePurchaseInfo from a coin product. The numeric id, turned into a string, serves as
 * both id and SKU, the price fills both amount and unit price, and the quantity is fixed at 1.
 */
package com.pridalio.comico.th.chapterData.serverModel;

import com.melralin.common_jvm.mapper.Mapper;
import com.pridalio.comico.th.data.CoinProduct;

public class TracePurchaseInfoCoinProductMapper extends Mapper<CoinProduct, TracePurchaseInfo> {

  @Override
  public TracePurchaseInfo map(CoinProduct singleIn) {
    // getChanelCode() must not return null, since its name becomes the product category.
    TracePurchaseInfo result = new TracePurchaseInfo(String.valueOf(singleIn.getId()), //id
        singleIn.getMarketProductId(), //marketProductId
        singleIn.getCurrenyUnit(), //currency
        singleIn.getPrice(), //amount
        String.valueOf(singleIn.getId()),//SKU
        singleIn.getProductDescription(),//productName
        singleIn.getChanelCode().getName(),//productCategory
        1, //productQuantity
        singleIn.getPrice()); //productPrice
    return result;
  }
}
