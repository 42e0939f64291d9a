/*
 * Converts a RelatedTitle parsed from the recommendation JSON into the app's TitleDetail model.
 * Plain values and lists are copied straight across. Status, thumbnail, discount and genre data go
 * through four helper mappers held as fields.
 */
package com.pridalio.comico.th.chapterData.serverModel;

import com.melralin.common_jvm.mapper.Mapper;
import com.pridalio.comico.th.chapterData.serverModel.recommendation.RelatedTitle;

public class TitleDetailRelatedMapper extends Mapper<RelatedTitle, TitleDetail> {

  /**
   * The four sub-mappers are built once, when this mapper is created, and are reused by every call
   * to map.
   */
  ThumbnailUrlRelatedMapper thumbnailUrlRelatedMapper = new ThumbnailUrlRelatedMapper();
  TitleStatusRelatedMapper titleStatusRelatedMapper = new TitleStatusRelatedMapper();
  DiscountRelatedMapper discountRelatedMapper = new DiscountRelatedMapper();
  GenreRelatedMapper genreRelatedMapper = new GenreRelatedMapper();

  @Override
  public TitleDetail map(RelatedTitle relatedTitle) {
    TitleDetail titleDetail = new TitleDetail();

    titleDetail.set_type(relatedTitle.getType());
    titleDetail.setId(relatedTitle.getId());
    titleDetail.setName(relatedTitle.getName());
    titleDetail.setFlag_code(relatedTitle.getFlagCode());
    titleDetail.setEditor_description(relatedTitle.getEditorDescription());
    titleDetail.setLevel(relatedTitle.getLevel());
    titleDetail.setAuthor(relatedTitle.getAuthor());
    titleDetail.setCopy(relatedTitle.getCopy());
    // TitleStatusRelatedMapper reads each flag directly off the Status. A RelatedTitle whose JSON
    // lacked the status key has a null status, so this call throws NullPointerException.
    titleDetail.setStatus(titleStatusRelatedMapper.map(relatedTitle.getStatus()));
    titleDetail.setThumbnailUrl(thumbnailUrlRelatedMapper.map(relatedTitle.getThumbnailUrl()));
    titleDetail.setChargeType(relatedTitle.getChargeType());
    titleDetail.setEventcoin(relatedTitle.getEventcoin());
    titleDetail.setFullCharge(relatedTitle.isFullCharge());
    titleDetail.setSynopsis(relatedTitle.getSynopsis());
    titleDetail.setPublishDays(relatedTitle.getPublishDays());
    titleDetail.setLikeCount(relatedTitle.getLikeCount());
    titleDetail.setFavoriteCount(relatedTitle.getFavoriteCount());
    titleDetail.setGenreList(genreRelatedMapper.mapList(relatedTitle.getGenreList()));
    titleDetail.setFavorite(relatedTitle.isFavorite());
    titleDetail.setDisCount(discountRelatedMapper.map(relatedTitle.getDisCount()));
    titleDetail.setTeamMember(relatedTitle.getTeamMember());
    titleDetail.setRentalCycle(relatedTitle.getRentalCycle());
    titleDetail.setReadtotalcnt(relatedTitle.getReadtotalcnt());
    // Only the fields set above are carried over. The rest of RelatedTitle, such as chapterCount,
    // packageId and chapterHistory, is not written into the result.
    return titleDetail;
  }
}
