/*
 * Click callback that hands the tapped list row's hashtag to the listener.
 */
package com.pridalio.comico.th.hashtag.presenter;

import com.pridalio.comico.th.hashtag.model.HashTagVO;

public interface IRecyclerViewOnItemClick {
    void OnItemClick(HashTagVO hashTagVO);
}
