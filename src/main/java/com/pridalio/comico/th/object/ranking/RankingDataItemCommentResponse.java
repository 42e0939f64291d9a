/*
 * A comment attached to a ranking entry: its type tag, id, text, author nickname, and the title
 * and chapter it belongs to, each read from the JSON key named in its annotation.
 */
package com.pridalio.comico.th.object.ranking;

import com.google.gson.annotations.SerializedName;

public class RankingDataItemCommentResponse
{
    @SerializedName("_type")
    private String mType;
    
    @SerializedName("id")
    private long mCommentId;
    
    @SerializedName("text")
    private String mCommentContent;
    
    @SerializedName("nickName")
    private String mNickName;
    
    public String getType()
    {
        return mType;
    }
    
    public long getCommentId()
    {
        return mCommentId;
    }
    
    public String getCommentContent()
    {
        return mCommentContent;
    }
    
    public String getNickName()
    {
        return mNickName;
    }

    /**
     * Declared after the getters but parsed the same way, since Gson does not depend on field
     * order; missing ids read as 0.
     */
    @SerializedName("titleId")
    private long mTitleId;

    @SerializedName("chapterId")
    private long mChapterId;

    public long getTitleId() {
        return mTitleId;
    }

    public long getChapterId() {
        return mChapterId;
    }
}
