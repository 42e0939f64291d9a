/*
 * Bus event carrying a list of CoinProduct items. The list reference is stored and returned as
 * given, so the sender and every receiver share the same list.
 */
package com.pridalio.comico.th.object.bus;

import com.pridalio.comico.th.data.CoinProduct;

import java.util.List;

public class PromotionBannerEvent {

    List<CoinProduct> coinProducts;

    public PromotionBannerEvent(List<CoinProduct> coinProducts) {
        this.coinProducts = coinProducts;
    }

    public List<CoinProduct> getCoinProducts() {
        return coinProducts;
    }

    public void setCoinProducts(List<CoinProduct> coinProducts) {
        this.coinProducts = coinProducts;
    }

}
