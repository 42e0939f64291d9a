/*
 * Maps a title record to a web comic title entity. The content type, thumbnail and sub-entities
 * are worked out exactly as in the e-comic and novel title mappers, so a rule changed in one of
 * them must change in all three to keep search results consistent.
 */
package com.pridalio.comico.th.search_feature;

import com.melralin.common_jvm.mapper.Mapper;
import com.melralin.domain.entities.ThumbnailUrlEntity;
import com.melralin.domain.entities.WebComicTitleEntity;
import com.melralin.domain.enums.EnumContentType;
import com.pridalio.comico.th.data.ThumbnailUrl;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.enums.EnumTitleType;

public  class WebComicEntityResponseMapper extends Mapper<TitleVO, WebComicTitleEntity> {

    /**
     * The helper mappers are created once per instance and reused for every record this mapper
     * converts.
     */
    private StatusEntityMapper statusEntityMapper = new StatusEntityMapper();
    private ThumbnailUrlEntityMapper thumbnailUrlEntityMapper = new ThumbnailUrlEntityMapper();
    private DiscountEntityMapper discountEntityMapper = new DiscountEntityMapper();

    @Override
    public WebComicTitleEntity map(TitleVO input) {

        EnumContentType type;
        // The switch decides only between novel and comic, and the level then splits each. VOLUME
        // gives the e-variant and any other level the web variant; for example, a comic at VOLUME
        // level yields ECOMIC.
        switch (EnumTitleType.getEnumByName(input.get_type().getTarget())) {
            case NOVEL:
                type = ( input.getLevel() == EnumLevelType.VOLUME ) ? EnumContentType.ENOVEL : EnumContentType.WEBNOVEL;
                break;
            default:
                type = (input.getLevel() == EnumLevelType.VOLUME) ? EnumContentType.ECOMIC : EnumContentType.WEBCOMIC;
                break;
        }

        ThumbnailUrlEntity thumbnailUrlEntity;
        // A structured thumbnail is copied slot by slot, and anything else is treated as one URL
        // string.
        if (input.getThumbnailUrl() instanceof ThumbnailUrl) {
                thumbnailUrlEntity = thumbnailUrlEntityMapper.map((ThumbnailUrl) input.getThumbnailUrl());
        } else {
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
        // Trailing zeros fill the numeric fields after the full-charge flag.
        return new WebComicTitleEntity(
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
