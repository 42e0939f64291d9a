/*
 * Receives the outcome of a recommended-title list request: converted titles or a failure.
 */
package com.pridalio.comico.th.ui.main;

import com.pridalio.comico.th.object.foryou.ForYouTitleVO;

import java.util.List;

public interface IForYouView {
    void onGetForYouListSuccess(List<ForYouTitleVO> titles);
    void onGetForYouListFail();
}
