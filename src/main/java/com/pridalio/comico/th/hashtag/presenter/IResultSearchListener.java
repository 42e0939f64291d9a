/*
 * Receives a finished search as the matching hashtags plus an isEmpty flag set by whoever ran it.
 */
package com.pridalio.comico.th.hashtag.presenter;

import com.pridalio.comico.th.hashtag.model.HashTagVO;

import java.util.List;

public interface IResultSearchListener {
    void onResult(List<HashTagVO> hashTagList, boolean isEmpty);
}
