/*
 * Read-only holder for one title listed in a gift: number, name, level, thumbnail, chapters and
 * author. There are no setters, so the fields can only be filled directly.
 */
package com.pridalio.comico.th.data;

import com.pridalio.comico.th.enums.EnumLevelType;

import java.io.Serializable;
import java.util.ArrayList;

public class GiftTitleVO implements Serializable {

    private int titleno;
    private String name;
    private EnumLevelType level;
    private ThumbnailUrl thumbnailUrl;
    private ArrayList<ChapterVO> chapters;
    private String titleAuthor;

    public GiftTitleVO() {
        // Do no-thing
    }

    /**
     * Reads the field titleno.
     */
    public int getTitleNo() {
        return titleno;
    }

    public String getName() {
        return name;
    }

    public EnumLevelType getLevel() {
        return level;
    }

    public ThumbnailUrl getThumbnailUrl() {
        return thumbnailUrl;
    }

    /**
     * May return null, since no default list is set.
     */
    public ArrayList<ChapterVO> getChapters() {
        return chapters;
    }

    public String getTitleAuthor() {
        return titleAuthor;
    }

}
