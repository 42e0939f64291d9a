/*
 * Callbacks a title row sends for show, hide, favorite and open-detail taps.
 */
package com.pridalio.comico.th.adapter.foryou.listener;

public interface TitleForYouListener {
    void onShowTitleRequest();

    void onHidedRequest();

    void onFavoriteRequest();

    void onNavigateTitleDetail();
}
