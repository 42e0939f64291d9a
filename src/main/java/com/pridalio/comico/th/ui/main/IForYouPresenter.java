/*
 * Presenter contract: load, favourite and hide recommended titles, and cancel every pending
 * request through clearAllRequest.
 */
package com.pridalio.comico.th.ui.main;

import java.util.List;

public interface IForYouPresenter {
    void getForYouList(long titleNo, String type);
    void favouriteTitle(long titleNo, int titleType);
    void hideTitles(long titleNo, String genre, List<Long> hideTitleNos);
    void clearAllRequest();
}
