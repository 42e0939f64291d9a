/*
 * Response whose BaseData of CoinProduct is created and stored on the first getData call when
 * absent, so the getter never returns null.
 */
package com.pridalio.comico.th.object;

import com.pridalio.comico.th.data.CoinProduct;

public class IAPProductsResponse extends BaseObject {

    private BaseData<CoinProduct> data;

    public BaseData<CoinProduct> getData() {
        if (null == data) {
            data = new BaseData<>();
        }
        return data;
    }

    public IAPProductsResponse() {
    }
}
