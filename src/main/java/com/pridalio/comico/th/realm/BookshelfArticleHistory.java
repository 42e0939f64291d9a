/*
 * Describes one article a user opened on the bookshelf: its history key, article number, name, two
 * thumbnail paths, content type and read time. Both constructors stamp readTime with the current
 * clock, so code that rebuilds older history must overwrite it through setReadTime afterwards.
 */
package com.pridalio.comico.th.realm;

import com.pridalio.comico.th.ui.download.realm.RealmController;

import java.util.Calendar;

public class BookshelfArticleHistory {

    /**
     * Key obtained from RealmController for the combination of title, article and content type, so
     * the same article under another content type gets a separate key.
     */
    String articleHistoryID;
    long articleID;
    String articleName;
    String pathThumbnail;
    String pathVerticalThumbnail;
    long readTime;

    int contentType;

    public BookshelfArticleHistory(int titleID, int articleID, String articleName, String pathThumbnail, String pathVerticalThumbnail, int contentType) {
        // The title id is used only to derive this key; the object keeps no title id field of its
        // own.
        this.articleHistoryID = RealmController.getInstance().getArticleHistoryID(titleID, articleID, contentType);
        this.articleID = articleID;
        this.articleName = articleName;
        this.pathThumbnail = pathThumbnail;
        this.pathVerticalThumbnail = pathVerticalThumbnail;
        this.contentType = contentType;

        long currentTime = Calendar.getInstance().getTimeInMillis();
        this.readTime = currentTime;
    }

    /**
     * Leaves every field but readTime at its default; callers fill the rest through the setters,
     * as the restore path does.
     */
    public BookshelfArticleHistory() {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        this.readTime = currentTime;
    }

    public String getArticleHistoryID() {
        return articleHistoryID;
    }

    public void setArticleHistoryID(String articleHistoryID) {
        this.articleHistoryID = articleHistoryID;
    }

    public long getArticleID() {
        return articleID;
    }

    public void setArticleID(long articleID) {
        this.articleID = articleID;
    }

    public String getArticleName() {
        return articleName;
    }

    public void setArticleName(String articleName) {
        this.articleName = articleName;
    }

    public String getPathThumbnail() {
        return pathThumbnail;
    }

    public void setPathThumbnail(String pathThumbnail) {
        this.pathThumbnail = pathThumbnail;
    }

    public String getPathVerticalThumbnail() {
        return pathVerticalThumbnail;
    }

    public void setPathVerticalThumbnail(String pathVerticalThumbnail) {
        this.pathVerticalThumbnail = pathVerticalThumbnail;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }
}
