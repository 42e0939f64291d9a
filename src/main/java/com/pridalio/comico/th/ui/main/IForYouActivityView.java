/*
 * Adds favourite and hide outcomes to the list callbacks; ForYouPresenter requires this type
 * before sending those requests.
 */
package com.pridalio.comico.th.ui.main;

import java.util.List;

public interface IForYouActivityView extends IForYouView {
    void onFavouriteTitleSuccess(long titleNo, int titleType);
    void onFavouriteTitleFail();
    void onHideTitleSuccess(List<Long> hideTitleNos);
    void onHideTitleFail();
}
