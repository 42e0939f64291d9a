/*
 * Maps one purchased title from JSON through Gson's SerializedName keys, and works out a
 * content-type id from its level.
 */
package com.pridalio.comico.th.data;

import com.google.gson.annotations.SerializedName;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.enums.EnumLevelType;

public class PurchasedTitleVO extends BaseVO {

    private static final String TAG = "PurchasedTitleVO";

    @SerializedName("id")
    public int mTitleId;
    @SerializedName("name")
    public String mTitleName;
    @SerializedName("author")
    public String mAuthor;
    @SerializedName("thumbnailImageUrl")
    public String mThumbUrl;
    @SerializedName("purchasedChapterCount")
    public int mPurchaseArticleCount;
    @SerializedName("totalChapterCount")
    public int mTotalArticleCount;
    private EnumLevelType level;

    private int titleContentType;

    /**
     * Ignores the titleContentType field entirely: it returns level's id, or WEBTOON's id when
     * level is null, for example when the JSON has no level.
     */
    public int getTitleContentType() {
        if (level != null) return level.getId();

        return EnumLevelType.WEBTOON.getId();
    }
}
