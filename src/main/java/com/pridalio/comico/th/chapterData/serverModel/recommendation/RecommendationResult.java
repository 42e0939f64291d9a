package com.pridalio.comico.th.chapterData.serverModel.recommendation;

import com.pridalio.comico.th.object.BaseObject;

import java.util.List;

import lombok.Getter;

/**
 * The end-of-chapter recommendation answer: the header and the titles related to the one read.
 */
public class RecommendationResult extends BaseObject {
    @Getter
    private Data data;

    public class Data {
        @Getter
        private List<RelatedTitle> relatedTitles;
    }
}
