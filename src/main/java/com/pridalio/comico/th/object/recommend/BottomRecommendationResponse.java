/*
 * Maps the recommendations JSON reply. The top-level "data" object splits into a related-titles
 * list and a recommended-titles list. Each entry is a TitleResponse, which adds reading history,
 * package id, rental cycle and favorite count to the shared base title fields.
 */
package com.pridalio.comico.th.object.recommend;

import com.google.gson.annotations.SerializedName;
import com.pridalio.comico.th.object.BaseObject;
import com.pridalio.comico.th.object.base.BaseTitleResponse;
import com.pridalio.comico.th.object.base.ChapterHistory;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

public class BottomRecommendationResponse extends BaseObject {
    @SerializedName("data")
    @Getter
    private Data data;

    public class Data {
        @SerializedName("relatedTitles")
        @Getter
        private List<TitleResponse> relatedTitleList = new ArrayList<>();

        @SerializedName("recommendTitles")
        @Getter
        private List<TitleResponse> recommendTitleList = new ArrayList<>();
    }

    public class TitleResponse extends BaseTitleResponse {
        @SerializedName("chapterHistory")
        private ChapterHistory chapterHistory;

        @SerializedName("packageId")
        private long packageId;

        @SerializedName("rentalCycle")
        private int rentalCycle;

        @SerializedName("favoriteCount")
        private long favoriteCount;
    }
}
