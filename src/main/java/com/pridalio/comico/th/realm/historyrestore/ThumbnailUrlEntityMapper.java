/*
 * Converts a parsed ThumbnailUrl into a ThumbnailUrlEntity by copying its six URLs field for
 * field.
 */
package com.pridalio.comico.th.realm.historyrestore;

import com.melralin.common_jvm.mapper.Mapper;

public class ThumbnailUrlEntityMapper extends Mapper<ThumbnailUrl, ThumbnailUrlEntity> {

    @Override
    public ThumbnailUrlEntity map(ThumbnailUrl from) {
        return new ThumbnailUrlEntity(
                from.getUrl(),
                from.getTitleLargeUrl(),
                from.getTitleMediumUrl(),
                from.getTitleVerticalUrl(),
                from.getTitleHorizontalUrl(),
                from.getTitleSquareUrl());
    }
}
