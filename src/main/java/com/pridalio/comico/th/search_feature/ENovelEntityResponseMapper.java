/*
 * Builds a novel title entity from a title record with the same steps as the e-comic mapper. The
 * content type comes from title type and level, the thumbnail entity from a structured or string
 * thumbnail, and status and discount from helper mappers. The class does not force a novel type,
 * so a record whose type is not NOVEL still comes out as ECOMIC or WEBCOMIC.
 */
package com.pridalio.comico.th.search_feature;

import com.melralin.common_jvm.mapper.Mapper;
import com.melralin.domain.entities.ENovelTitleEntity;
import com.melralin.domain.entities.ThumbnailUrlEntity;
import com.melralin.domain.enums.EnumContentType;
import com.pridalio.comico.th.data.ThumbnailUrl;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.enums.EnumTitleType;

public  class ENovelEntityResponseMapper extends Mapper<TitleVO, ENovelTitleEntity> {
    private StatusEntityMapper statusEntityMapper = new StatusEntityMapper();
    private ThumbnailUrlEntityMapper thumbnailUrlEntityMapper = new ThumbnailUrlEntityMapper();
    private DiscountEntityMapper discountEntityMapper = new DiscountEntityMapper();

    @Override
    public ENovelTitleEntity map(TitleVO input) {
        EnumContentType type;
        // Example: a NOVEL record at VOLUME level becomes ENOVEL, and at any other level it
        // becomes WEBNOVEL.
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
            // For a non-structured thumbnail only its string form is kept. It goes in the vertical
            // slot for volumes and the square slot for everything else, and the other four slots
            // stay empty strings.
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
        // Zeros fill the two doubles and the int after the full-charge flag.
        return new ENovelTitleEntity(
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
