/*
 * Plain data holder for one downloaded chapter of a title: the user, title and chapter numbers,
 * names, thumbnail, timing and read flag, behind getters and setters with no logic of their own.
 * The string constants equal the names of five of its fields, so callers can refer to those fields
 * by name.
 */
package com.pridalio.comico.th.ui.download.realm;

import java.util.Date;

public class RealmDownloadVO {
    /**
     * Each value is spelled exactly like the matching field below, so renaming one of those fields
     * means changing its constant too.
     */
    public static final String USER_NUMBER = "userNo";
    public static final String TITLE_NUMBER = "titleNo";
    public static final String TITLE_NAME = "titleName";
    public static final String CONTENT_TYPE = "contentType";
    public static final String CHAPTER_NUMBER = "chapterNo";
    
    /**
     * Starts as an empty string rather than null, as do the title name, chapter name and
     * thumbnail.
     */
    private String realmPrimaryKey = "";

    private long userNo = 0;
    private int titleNo = 0;
    private String titleName = "";
    private int chapterNo = 0;
    private String chapterName = "";
    private String chapterThumb = "";
    /**
     * Unlike the strings above, viewType and downloadTime have no initializer and stay null until
     * set.
     */
    private String viewType;
    private Date downloadTime;
    private int expireTime;
    /**
     * Defaults to -1, while every other number field starts at 0.
     */
    private int contentType = -1;
    private boolean isRead = false;

    public long getUserNo() {
        return userNo;
    }

    public void setUserNo(long userNo) {
        this.userNo = userNo;
    }

    public int getTitleNo() {
        return titleNo;
    }

    public void setTitleNo(int titleNo) {
        this.titleNo = titleNo;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public int getChapterNo() {
        return chapterNo;
    }

    public void setChapterNo(int chapterNo) {
        this.chapterNo = chapterNo;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getChapterThumb() {
        return chapterThumb;
    }

    public void setChapterThumb(String chapterThumb) {
        this.chapterThumb = chapterThumb;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public Date getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(Date downloadTime) {
        this.downloadTime = downloadTime;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getRealmPrimaryKey() {
        return realmPrimaryKey;
    }

    public void setRealmPrimaryKey(String realmPrimaryKey) {
        this.realmPrimaryKey = realmPrimaryKey;
    }
}
