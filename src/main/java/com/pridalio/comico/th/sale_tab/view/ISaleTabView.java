/*
 * Lets a caller push sale-tab data to a screen and switch its loading or empty state.
 */
package com.pridalio.comico.th.sale_tab.view;

import com.pridalio.comico.th.sale_tab.model.SaleTabResponse;

public interface ISaleTabView {

    void showData(SaleTabResponse data);

    void showLoading();

    void hideLoading();

    void showEmpty();
}
