/*
 * Screen contract for a hashtag detail page: content, empty, error and loading states, a tooltip,
 * and the tag's favorite status.
 */
package com.pridalio.comico.th.hashtag.view;

import com.pridalio.comico.th.hashtag.model.DetailHashTagVO;

public interface IDetailHashTagView {
    void displayData(DetailHashTagVO data);

    void showToolTip();

    void hideToolTip();

    void showEmpty();

    void showError();

    void showErrorFavorite();

    void showLoading();

    void hideLoading();

    void isFavorite(boolean isFav);

    void needUpdateHashTag();

    void changeFavoriteStatus(boolean favorite);
}
