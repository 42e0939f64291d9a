package com.pridalio.comico.th.hashtag.model;

import com.pridalio.comico.th.data.TitleVO;

import java.util.List;

/**
 * One hashtag's detail ("data" of v2/tag/detail/{id}): its name and counts, whether the user
 * follows it, and the titles that carry it.
 */
public class DetailHashTagVO {
    private String name;
    private int favoriteCount;
    private int titleCount;
    private boolean isFavorite;
    private List<TitleVO> titles;

    public String getName() {
        return name;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public int getTitleCount() {
        return titleCount;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public List<TitleVO> getTitles() {
        return titles;
    }
}
