/*
 * Presenter for one hashtag's detail page, keyed by tag number, with favorite toggling.
 */
package com.pridalio.comico.th.hashtag.presenter;

public interface IDetailHashTagPresenter {
    void getData(int mTagNo);

    void favorite(boolean favOn, int mTagNo);

    void destroy();
}
