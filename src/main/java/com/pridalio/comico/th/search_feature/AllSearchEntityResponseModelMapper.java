/*
 * Runs each of the five lists in a search model through its element mapper and bundles the results
 * into one AllSearchEntity. All four title lists hold TitleVO records, so which entity class a
 * record becomes depends only on its list: eComics, eNovels, webComics, webNovels, then hashtags.
 * Fresh mappers are built on every call.
 */
package com.pridalio.comico.th.search_feature;

import com.melralin.common_jvm.mapper.Mapper;
import com.melralin.domain.entities.AllSearchEntity;

public class AllSearchEntityResponseModelMapper extends Mapper<RecommendSearchModel, AllSearchEntity> {
    @Override
    public AllSearchEntity map(RecommendSearchModel input) {
        EComicEntityResponseMapper eComicMapper = new EComicEntityResponseMapper();
        ENovelEntityResponseMapper eNovelMapper = new ENovelEntityResponseMapper();
        WebComicEntityResponseMapper webComicMapper = new WebComicEntityResponseMapper();
        WebNovelEntityResponseMapper webNovelMapper = new WebNovelEntityResponseMapper();
        HashTagEntityResponseMapper hashTagMapper = new HashTagEntityResponseMapper();
        return new AllSearchEntity(
                eComicMapper.mapList(input.geteComics()),
                eNovelMapper.mapList(input.geteNovels()),
                webComicMapper.mapList(input.getWebComics()),
                webNovelMapper.mapList(input.getWebNovels()),
                hashTagMapper.mapList(input.getHashTagVOS())
        );
    }
}
