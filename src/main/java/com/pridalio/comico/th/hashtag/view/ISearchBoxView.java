/*
 * Shows search matches; isEmpty lets the view choose its no-results state.
 */
package com.pridalio.comico.th.hashtag.view;

import com.pridalio.comico.th.hashtag.model.HashTagVO;

import java.util.List;

public interface ISearchBoxView {
    void displaySearchResult(List<HashTagVO> hashTagVOList, boolean isEmpty);
}
