/*
 * Copies the six thumbnail URLs of a title into a thumbnail entity in the order main, large,
 * medium, vertical, horizontal, square. The title mappers rely on this order when they fill single
 * slots.
 */
package com.pridalio.comico.th.search_feature;

import com.melralin.common_jvm.mapper.Mapper;
import com.melralin.domain.entities.ThumbnailUrlEntity;
import com.pridalio.comico.th.data.ThumbnailUrl;

public class ThumbnailUrlEntityMapper extends Mapper<ThumbnailUrl, ThumbnailUrlEntity> {
    @Override
    public ThumbnailUrlEntity map(ThumbnailUrl input) {
        return new ThumbnailUrlEntity(
                input.getUrl(),
                input.getTitleLargeUrl(),
                input.getTitleMediumUrl(),
                input.getTitleVerticalUrl(),
                input.getTitleHorizontalUrl(),
                input.getTitleSquareUrl()
        );

    }
}
