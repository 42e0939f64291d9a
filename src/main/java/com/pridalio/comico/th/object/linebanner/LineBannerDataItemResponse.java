/*
 * One banner entry as Gson reads it: platform, id, name, description, image link, button settings,
 * display and line-position lists, and a link target with two parameters. Each field maps to the
 * JSON key in its SerializedName annotation. The two list fields start empty, so their getters
 * return an empty list when the key is absent. LineBannerView copies the image link and the target
 * with its parameters from this object.
 */
package com.pridalio.comico.th.object.linebanner;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LineBannerDataItemResponse
{
    @SerializedName("platform")
    private String mPlatform;
    
    /**
     * A missing id reads as 0, since the primitive keeps its default.
     */
    @SerializedName("id")
    private int mId;
    
    @SerializedName("name")
    private String mName;
    
    @SerializedName("description")
    private String mDescription;
    
    @SerializedName("imageUrl")
    private String mImageUrl;
    
    /**
     * Stored as an int, so a missing key reads as 0.
     */
    @SerializedName("hideButton")
    private int mHideButton;
    
    @SerializedName("textButton")
    private String mTextButton;
    
    @SerializedName("display")
    private List<String> mDisplayList = new ArrayList<>();
    
    @SerializedName("appearOption")
    private String mAppearOption;
    
    @SerializedName("urlTarget")
    private String mUrlTarget;
    
    @SerializedName("urlParameter1")
    private String mUrlParameter1;
    
    @SerializedName("urlParameter2")
    private String mUrlParameter2;
    
    /**
     * The JSON key is linePosition while the field and getter are spelled mLinePostion and
     * getLinePostion; callers must use that spelling.
     */
    @SerializedName("linePosition")
    private List<String> mLinePostion = new ArrayList<>();
    
    public String getPlatform()
    {
        return mPlatform;
    }
    
    public int getId()
    {
        return mId;
    }
    
    public String getName()
    {
        return mName;
    }
    
    public String getDescription()
    {
        return mDescription;
    }
    
    public String getImageUrl()
    {
        return mImageUrl;
    }
    
    public int getHideButton()
    {
        return mHideButton;
    }
    
    public String getTextButton()
    {
        return mTextButton;
    }
    
    public List<String> getDisplayList()
    {
        return mDisplayList;
    }
    
    public String getAppearOption()
    {
        return mAppearOption;
    }
    
    public String getUrlTarget()
    {
        return mUrlTarget;
    }
    
    public String getUrlParameter1()
    {
        return mUrlParameter1;
    }
    
    public String getUrlParameter2()
    {
        return mUrlParameter2;
    }
    
    public List<String> getLinePostion()
    {
        return mLinePostion;
    }
}
