/*
 * Turns a TitleVO into a WebNovelTitleEntity for search results. It works out the content type
 * from the title's target and level. It builds the thumbnail entity either with
 * ThumbnailUrlEntityMapper or from a plain string. Status and discount go through their own
 * mappers, which each instance creates once and reuses.
 */
package com.pridalio.comico.th.search_feature;

import com.melralin.common_jvm.mapper.Mapper;
import com.melralin.domain.entities.ThumbnailUrlEntity;
import com.melralin.domain.entities.WebNovelTitleEntity;
import com.melralin.domain.enums.EnumContentType;
import com.pridalio.comico.th.data.ThumbnailUrl;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.enums.EnumTitleType;

public  class WebNovelEntityResponseMapper extends Mapper<TitleVO, WebNovelTitleEntity> {
    private StatusEntityMapper statusEntityMapper = new StatusEntityMapper();
    private ThumbnailUrlEntityMapper thumbnailUrlEntityMapper = new ThumbnailUrlEntityMapper();
    private DiscountEntityMapper discountEntityMapper = new DiscountEntityMapper();

    @Override
    public WebNovelTitleEntity map(TitleVO input) {
        // As in the other title mappers, the type comes from the title's target and level.
        EnumContentType type;
        // For example, a NOVEL target with level VOLUME gives ENOVEL, and a NOVEL target at any
        // other level gives WEBNOVEL. Any target other than NOVEL gives ECOMIC for VOLUME and
        // WEBCOMIC otherwise.
        switch (EnumTitleType.getEnumByName(input.get_type().getTarget())) {
            case NOVEL:
                type = ( input.getLevel() == EnumLevelType.VOLUME ) ? EnumContentType.ENOVEL : EnumContentType.WEBNOVEL;
                break;
            default:
                type = (input.getLevel() == EnumLevelType.VOLUME) ? EnumContentType.ECOMIC : EnumContentType.WEBCOMIC;
                break;
        }

        ThumbnailUrlEntity thumbnailUrlEntity;
        // The thumbnail value may be a parsed ThumbnailUrl object. Anything else is used through
        // its toString.
        if (input.getThumbnailUrl() instanceof ThumbnailUrl) {
            thumbnailUrlEntity = thumbnailUrlEntityMapper.map((ThumbnailUrl) input.getThumbnailUrl());
        } else {
            String thumbNail = input.getThumbnailUrl().toString();
            // The string fills the fourth slot for volume titles and the sixth slot for all
            // others. For example, "a.jpg" on a VOLUME title gives "", "", "", "a.jpg", "", "".
            thumbnailUrlEntity = new ThumbnailUrlEntity(
                    "",
                    "",
                    "",
                    input.getLevel() == EnumLevelType.VOLUME ? thumbNail : "",
                    "",
                    input.getLevel() == EnumLevelType.VOLUME ? "" : thumbNail
            );
        }
        // type.getValue() comes from the content type chosen above. The two 0.0 values and the 0
        // are fixed, and goodcount is read straight from the public field.
        return new WebNovelTitleEntity(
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
