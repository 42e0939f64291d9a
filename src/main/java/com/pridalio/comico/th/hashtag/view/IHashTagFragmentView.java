/*
 * One-method view that renders a supplied list of hashtags.
 */
package com.pridalio.comico.th.hashtag.view;

import com.pridalio.comico.th.hashtag.model.HashTagVO;

import java.util.List;

public interface IHashTagFragmentView {
    void displayData(List<HashTagVO> hashTagVOList);
}
