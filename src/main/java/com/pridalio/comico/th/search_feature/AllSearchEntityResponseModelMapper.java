package com.pridalio.comico.th.search_feature;

import com.melralin.common_jvm.mapper.Mapper;
import com.melralin.domain.entities.AllSearchEntity;

public class AllSearchEntityResponseModelMapper extends Mapper<RecommendSearchModel, AllSearchEntity> {
    @Override
    public AllSearchEntity map(RecommendSearchModel input) {
        EComicEntityResponseMapper mapper = new EComicEntityResponseMapper();
        ENovelEntityResponseMapper mapper1 = new ENovelEntityResponseMapper();
        WebComicEntityResponseMapper mapper2 = new WebComicEntityResponseMapper();
        WebNovelEntityResponseMapper mapper3 = new WebNovelEntityResponseMapper();
        HashTagEntityResponseMapper mapper4 = new HashTagEntityResponseMapper();
        // Each list goes through its own mapper. All four title lists hold TitleVO, and each title
        // mapper derives the content type from the title's own target and level, not from the list
        // it came from.
        return new AllSearchEntity(
                mapper.mapList(input.geteComics()),
                mapper1.mapList(input.geteNovels()),
                mapper2.mapList(input.getWebComics()),
                mapper3.mapList(input.getWebNovels()),
                mapper4.mapList(input.getHashTagVOS())
        );
    }
}
