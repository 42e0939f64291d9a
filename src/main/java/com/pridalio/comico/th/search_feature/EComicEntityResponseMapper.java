/*
 * Converts one title record into an e-comic title entity. It picks a content type from the
 * record's title type and level. It builds a thumbnail entity from either a structured thumbnail
 * or a single string. Status and discount go through the helper mappers held in its fields.
 */
package com.pridalio.comico.th.search_feature;

import com.melralin.common_jvm.mapper.Mapper;
import com.melralin.domain.entities.EComicTitleEntity;
import com.melralin.domain.entities.ThumbnailUrlEntity;
import com.melralin.domain.enums.EnumContentType;
import com.pridalio.comico.th.data.ThumbnailUrl;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.enums.EnumTitleType;

public  class EComicEntityResponseMapper extends Mapper<TitleVO, EComicTitleEntity> {

    private StatusEntityMapper statusEntityMapper = new StatusEntityMapper();
    private ThumbnailUrlEntityMapper thumbnailUrlEntityMapper = new ThumbnailUrlEntityMapper();
    private DiscountEntityMapper discountEntityMapper = new DiscountEntityMapper();

    @Override
    public EComicTitleEntity map(TitleVO input) {

        EnumContentType type;
        // Only NOVEL picks a novel kind, and any other value falls to the comic kind. Example:
        // NOVEL at VOLUME level gives ENOVEL, and a comic at another level gives WEBCOMIC.
        switch (EnumTitleType.getEnumByName(input.get_type().getTarget())) {
            case NOVEL:
                type = ( input.getLevel() == EnumLevelType.VOLUME ) ? EnumContentType.ENOVEL : EnumContentType.WEBNOVEL;
                break;
            default:
                type = (input.getLevel() == EnumLevelType.VOLUME) ? EnumContentType.ECOMIC : EnumContentType.WEBCOMIC;
                break;
        }

        ThumbnailUrlEntity thumbnailUrlEntity;
        if (input.getThumbnailUrl() instanceof ThumbnailUrl) {
            thumbnailUrlEntity = thumbnailUrlEntityMapper.map((ThumbnailUrl) input.getThumbnailUrl());
        } else {
            // A plain thumbnail string fills one slot only: the vertical slot for VOLUME level and
            // the square slot otherwise, following the slot order used by
            // ThumbnailUrlEntityMapper.
            String thumbNail = input.getThumbnailUrl().toString();
            thumbnailUrlEntity = new ThumbnailUrlEntity(
                    "",
                    "",
                    "",
                    input.getLevel() == EnumLevelType.VOLUME ? thumbNail : "",
                    "",
                    input.getLevel() == EnumLevelType.VOLUME ? "" : thumbNail
            );
        }
        // The two doubles and the int after the full-charge flag are always zero here.
        return new EComicTitleEntity(
                input.getTitleID(),
                input.getAvatarUrl(),
                input.getTitle(),
                input.getSubTitle(),
                input.getArtistName(),
                input.getFavoritecount(),
                type.getValue(),
                statusEntityMapper.map(input.getStatus()),
                thumbnailUrlEntity,
                input.goodcount,
                input.getChargeType().getName(),
                input.isFullCharge(),
                0.0,
                0.0,
                0,
                discountEntityMapper.map(input.getDisCount())

        );
    }
}
