/*
 * Server calls for the hashtag screens; each method takes an IDataListener that receives the
 * parsed response through onComplete, or a bare onError.
 */
package com.pridalio.comico.th.hashtag.presenter;

public interface IApiInteractor {
    /**
     * SearchBoxPresenter passes the getName() values of the ALL gender and ALL age enums here.
     */
    void callHashTagList(IDataListener listener, String gender, String ageName);

    void callSaleTabData(IDataListener listener);

    void checkHasFavTitle(IDataListener listener);

    void callHashTagDetail(IDataListener listener, int mTagNo);

    void callFavorite(IDataListener listener, int mTagNo);

    void callUnFavorite(IDataListener listener, int mTagNo);

    void callFavoriteHashTagList(IDataListener listener);

    void callSearchData(IDataListener listener);

    void elasticSearch(IDataListener listener, String query);

    void destroy();
}
