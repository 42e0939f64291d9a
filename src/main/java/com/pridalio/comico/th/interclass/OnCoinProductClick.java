/*
 * Receives a cash flag and the selected CoinProduct when a product is chosen.
 */
package com.pridalio.comico.th.interclass;

import com.pridalio.comico.th.data.CoinProduct;

/**
 * 코인충전 클릭시 콜백.
 */

public interface OnCoinProductClick {
    void OnClick(boolean isCash, CoinProduct selectedProduct);
}
