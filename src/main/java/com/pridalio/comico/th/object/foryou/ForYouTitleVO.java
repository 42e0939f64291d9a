/*
 * Flattens a ForYouTitleResponse into the values a recommendation list shows, copying id, names,
 * links and genres once at construction. The constructor stores type and level first and then
 * calls getFragmentType, which maps those two strings to one of four codes. That code decides
 * whether the cover is the vertical thumbnail or the main thumbnail URL. Hidden and favorite flags
 * stay mutable through setters, and getGenreNameWithWhiteList filters the copied genres against a
 * fixed name list.
 */
package com.pridalio.comico.th.object.foryou;

import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.enums.EnumTitleType;
import com.pridalio.comico.th.object.base.BaseTitleGenreResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ForYouTitleVO
{
    private long titleId;
    private String thumbnailUrl;
    private String titleName;
    private String author;
    /**
     * Not filled from the response; it stays false until setHided is called.
     */
    private boolean isHided;
    private boolean isFavorite;
    private String type;
    private String level;
    private String coverUrl;
    private String shortDescription;
    /**
     * Starts empty so getGenreList and the whitelist filter never see null, even when the response
     * has no genres.
     */
    private List<BaseTitleGenreResponse> genreList = new ArrayList<>();
    
    /**
     * A null argument leaves every field at its default: zero id, null strings, false flags and an
     * empty genre list.
     */
    public ForYouTitleVO(ForYouTitleResponse _title)
    {
        if(_title != null)
        {
            titleId = _title.getTitleId();
            thumbnailUrl = _title.getThumbnail().getVerticalUrl();
            titleName = _title.getTitleName();
            author = _title.getAuthorName();
            isFavorite = _title.isFavorite();
            // Type and level must be set before the switch below, because getFragmentType reads
            // them through the getters.
            type = _title.getType();
            level = _title.getLevel();
    
            // volume-level titles use the vertical thumbnail as cover
            switch(getFragmentType())
            {
                // 105 and 103 are the two results where level matches the volume tag, so both
                // reuse thumbnailUrl; 100 and 101 fall to the default branch.
                case 105:
                case 103:
                    coverUrl = thumbnailUrl;
                    break;
    
                default:
                    coverUrl = _title.getThumbnail().getUrl();
                    break;
            }
            
            shortDescription = _title.getShortDescription();
    
            List<BaseTitleGenreResponse> responses = _title.getGenreList();
            if(responses != null)
            {
                // Copied into a new list so later edits to the response's list do not change this
                // object.
                this.genreList = new ArrayList<>(responses);
            }
        }
    }
    
    /**
     * Builds the code from two tests: whether type equals the TITLE target and whether level
     * equals the VOLUME tag. For example, a matching type with a matching level gives 103, and
     * with another level gives 100; any other type gives 105 or 101 by the same level test. A null
     * type or level counts as no match, because equals is called on the enum strings.
     */
    public int getFragmentType()
    {
        int fragmentType;
        String titleTag = EnumTitleType.TITLE.getTarget();
        String comicoTag = EnumLevelType.VOLUME.getTag();
        if(titleTag.equals(getType()))
        {
            fragmentType = comicoTag.equals(getLevel()) ? 103 : 100;
        }
        else
        {
            fragmentType = comicoTag.equals(getLevel()) ? 105 : 101;
        }
        return fragmentType;
    }
    
    public long getTitleId()
    {
        return titleId;
    }
    
    public String getThumbnailUrl()
    {
        return thumbnailUrl;
    }
    
    public String getTitleName()
    {
        return titleName;
    }
    
    public String getAuthor()
    {
        return author;
    }
    
    public String getType()
    {
        return type;
    }
    
    public String getLevel()
    {
        return level;
    }
    
    public String getCoverUrl()
    {
        return coverUrl;
    }
    
    public String getShortDescription()
    {
        return shortDescription;
    }

    public List<BaseTitleGenreResponse> getGenreList()
    {
        return genreList;
    }
    
    public List<String> getGenreNameWithWhiteList()
    {
        List<String> genreNameList = new ArrayList<>();
        // Membership is checked with String.equals, so a genre name must match an entry exactly,
        // including case.
        List<String> genrePriorityList = Arrays.asList(
                "\u0e42\u0e23\u0e21\u0e32\u0e19\u0e0b\u0e4c",
                "\u0e41\u0e1f\u0e19\u0e15\u0e32\u0e0b\u0e35",
                "\u0e14\u0e23\u0e32\u0e21\u0e48\u0e32",
                "BL",
                "\u0e2a\u0e22\u0e2d\u0e07\u0e02\u0e27\u0e31\u0e0d",
                "\u0e41\u0e2d\u0e47\u0e04\u0e0a\u0e31\u0e48\u0e19",
                "\u0e15\u0e25\u0e01",
                "Life"
        );

        // Output keeps the order of genreList, not of the whitelist, and a repeated name is added
        // each time it appears; genres named Horror, Life, BL give Life, BL.
        for(BaseTitleGenreResponse genre : genreList) {
            if(genrePriorityList.contains(genre.getGenreName())) {
                genreNameList.add(genre.getGenreName());
            }
        }
        
        return genreNameList;
    }

    public boolean isHided()
    {
        return isHided;
    }
    
    public boolean isFavorite()
    {
        return isFavorite;
    }
    
    public void setHided(boolean hided)
    {
        isHided = hided;
    }
    
    public void setFavorite(boolean favorite)
    {
        isFavorite = favorite;
    }
    
    /**
     * The text includes every field except isFavorite.
     */
    @Override
    public String toString()
    {
        return "ForYouTitleVO{" +
                "titleId=" + titleId +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                ", titleName='" + titleName + '\'' +
                ", author='" + author + '\'' +
                ", isHided=" + isHided +
                ", type='" + type + '\'' +
                ", level='" + level + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", shortDescription='" + shortDescription + '\'' +
                ", genreList=" + genreList +
                '}';
    }
}
