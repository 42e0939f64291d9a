/*
 * Holds the five result lists of one search: e-comics, e-novels, web comics, web novels and
 * hashtags. AllSearchEntityResponseModelMapper reads them through the getters.
 */
package com.pridalio.comico.th.search_feature;

import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.hashtag.model.HashTagVO;

import java.util.ArrayList;
import java.util.List;

public class RecommendSearchModel {

    private List<TitleVO> eComics;
    private List<TitleVO> eNovels;
    private List<TitleVO> webComics;
    private List<TitleVO> webNovels;
    private List<HashTagVO> hashTagVOS;

    /**
     * Starts all five lists empty rather than null.
     */
    public RecommendSearchModel() {
        this.eComics = new ArrayList<>();
        this.eNovels = new ArrayList<>();
        this.webComics = new ArrayList<>();
        this.webNovels = new ArrayList<>();
        this.hashTagVOS = new ArrayList<>();
    }

    /**
     * Stores the given lists as they are, without copying, so a null argument stays null and
     * reaches the mappers as null.
     */
    public RecommendSearchModel(List<TitleVO> eComics, List<TitleVO> eNovels, List<TitleVO> webComics, List<TitleVO> webNovels, List<HashTagVO> hashTagVOS) {
        this.eComics = eComics;
        this.eNovels = eNovels;
        this.webComics = webComics;
        this.webNovels = webNovels;
        this.hashTagVOS = hashTagVOS;
    }

    /**
     * The getters return the stored lists themselves, so changes a caller makes to them show up in
     * the model.
     */
    public List<TitleVO> geteComics() {
        return eComics;
    }

    public List<TitleVO> geteNovels() {
        return eNovels;
    }

    public List<TitleVO> getWebComics() {
        return webComics;
    }

    public List<TitleVO> getWebNovels() {
        return webNovels;
    }

    public List<HashTagVO> getHashTagVOS() {
        return hashTagVOS;
    }
}
