/*
 * Search presenter contract: load tag data, run a query, release resources.
 */
package com.pridalio.comico.th.hashtag.presenter;

public interface ISearchPresenter {
    void getHashTagData();

    void search(String query);

    void destroy();
}
