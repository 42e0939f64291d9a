/*
 * Converts a recommendation ThumbnailUrl into this package's ThumbnailUrl by copying its three URL
 * strings into a new object. A null input throws NullPointerException at the first getter call.
 */
package com.pridalio.comico.th.chapterData.serverModel;

import com.melralin.common_jvm.mapper.Mapper;

public class ThumbnailUrlRelatedMapper extends Mapper<com.pridalio.comico.th.chapterData.serverModel.recommendation.ThumbnailUrl, ThumbnailUrl> {

    @Override
    public ThumbnailUrl map(com.pridalio.comico.th.chapterData.serverModel.recommendation.ThumbnailUrl value) {
        ThumbnailUrl thumbnailUrl = new ThumbnailUrl();
        thumbnailUrl.setTitleLargeUrl(value.getTitleLargeUrl());
        thumbnailUrl.setTitleSquareUrl(value.getTitleSquareUrl());
        thumbnailUrl.setTitleVerticalUrl(value.getTitleVerticalUrl());
        return thumbnailUrl;
    }
}
