/*
 * One recommended title as parsed by Gson, extending the common title fields of BaseTitleResponse
 * with purchase, chapter history, favorite count, package, rental cycle and team fields.
 */
package com.pridalio.comico.th.object.foryou;

import com.google.gson.annotations.SerializedName;
import com.pridalio.comico.th.object.base.BaseTitleGenreResponse;
import com.pridalio.comico.th.object.base.BaseTitleResponse;
import com.pridalio.comico.th.object.base.ChapterHistory;

import java.util.List;

public class ForYouTitleResponse extends BaseTitleResponse
{
    @SerializedName("alreadyPurchaseAll")
    private boolean alreadyPurchaseAll;
    
    @SerializedName("chapterHistory")
    private ChapterHistory chapterHistory;
    
    @SerializedName("favoriteCount")
    private long favoriteCount;
    
    @SerializedName("packageId")
    private long packageId;
    
    @SerializedName("rentalCycle")
    private int rentalCycle;
    
    @SerializedName("teamMember")
    private String teamMember;
    
    /**
     * Exposes the inherited mCopy field under the name ForYouTitleVO reads for its short
     * description.
     */
    public String getShortDescription()
    {
        return mCopy;
    }
    
    /**
     * Returns the inherited genre list as is; ForYouTitleVO copies it, so later changes on the VO
     * side do not reach this object.
     */
    public List<BaseTitleGenreResponse> getGenreList()
    {
        return mGenreList;
    }
}
