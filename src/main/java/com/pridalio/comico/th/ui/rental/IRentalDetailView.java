/*
 * Callbacks the rental presenter uses to move the screen between loading, error and data states.
 */
package com.pridalio.comico.th.ui.rental;

public interface IRentalDetailView {

    void showLoading();

    void hideLoading();

    void showError();

    void displayData();
}
