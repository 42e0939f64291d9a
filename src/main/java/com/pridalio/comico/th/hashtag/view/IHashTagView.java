/*
 * View contract that renders hashtags and switches to a given page index.
 */
package com.pridalio.comico.th.hashtag.view;

import com.pridalio.comico.th.hashtag.model.HashTagVO;

import java.util.List;

public interface IHashTagView {
    void displayData(List<HashTagVO> hashTagVOList);

    void changePage(int page);
}
