/*
 * Stores one title in the user's bookshelf history: its history key, display name, four image
 * URLs, type, read time, contract flag, owning user number and the list of articles read in it.
 * The full constructor takes titleHistoryID from RealmController and stamps the current time; the
 * no-argument constructor stamps the time and takes userNo from Utils.getUserNo(). uniqueId is
 * filled only by setUniqueId or as a side effect of setTitleType, so setTitleHistoryID must be
 * called before setTitleType for the derived value to contain the key.
 */
package com.pridalio.comico.th.realm;

import com.pridalio.comico.th.ui.download.realm.RealmController;
import com.pridalio.comico.th.utils.Utils;

import java.util.Calendar;
import java.util.List;

public class BookshelfTitleHistory {

    String titleHistoryID;
    long titleID;
    String titleName;
    String titleLargeUrl;
    String titleVerticalUrl;
    String titleHorizontalUrl;
    String titleSquareUrl;
    long titleType ;
    long readTime;
    boolean isOutOfContract;

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * Combines the history key with the numeric title type, so one title gets a separate identity
     * for each type; the deletion path passes it together with the title id.
     */
    private String uniqueId;

    long userNo;

    List<BookshelfArticleHistory> listArticle;

    /**
     * Takes the title id and type as int and widens them to the long fields; it sets neither
     * uniqueId nor userNo, which stay null and 0.
     */
    public BookshelfTitleHistory(int titleID, String titleName, String titleLargeUrl, String titleVerticalUrl, String titleHorizontalUrl, String titleSquareUrl, int titleType, List<BookshelfArticleHistory> listArticle, boolean isOutOfContract) {
        this.titleHistoryID = RealmController.getInstance().getTitleHistoryID(titleID);
        this.titleID = titleID;
        this.titleName = titleName;
        this.titleLargeUrl = titleLargeUrl;
        this.titleVerticalUrl = titleVerticalUrl;
        this.titleHorizontalUrl = titleHorizontalUrl;
        this.titleSquareUrl = titleSquareUrl;
        this.titleType = titleType;
        this.listArticle = listArticle;

        long currentTime = Calendar.getInstance().getTimeInMillis();
        this.readTime = currentTime;
        this.isOutOfContract = isOutOfContract;
    }

    public BookshelfTitleHistory() {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        this.readTime = currentTime;
        // Fills userNo from Utils.getUserNo(); callers may overwrite it later, as createHistory
        // does with the restoring user's number.
        setUserNo(Utils.getUserNo());
    }

    public String getTitleHistoryID() {
        return titleHistoryID;
    }

    public void setTitleHistoryID(String titleHistoryID) {
        this.titleHistoryID = titleHistoryID;
    }

    public long getTitleID() {
        return titleID;
    }

    public void setTitleID(long titleID) {
        this.titleID = titleID;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getTitleLargeUrl() {
        return titleLargeUrl;
    }

    public void setTitleLargeUrl(String titleLargeUrl) {
        this.titleLargeUrl = titleLargeUrl;
    }

    public String getTitleVerticalUrl() {
        return titleVerticalUrl;
    }

    public void setTitleVerticalUrl(String titleVerticalUrl) {
        this.titleVerticalUrl = titleVerticalUrl;
    }

    public String getTitleHorizontalUrl() {
        return titleHorizontalUrl;
    }

    public void setTitleHorizontalUrl(String titleHorizontalUrl) {
        this.titleHorizontalUrl = titleHorizontalUrl;
    }

    public String getTitleSquareUrl() {
        return titleSquareUrl;
    }

    public void setTitleSquareUrl(String titleSquareUrl) {
        this.titleSquareUrl = titleSquareUrl;
    }

    public long getTitleType() {
        return titleType;
    }

    public void setTitleType(long titleType) {
        this.titleType = titleType;

        // Rebuilds uniqueId from the current titleHistoryID and the new type; with key "T100" and
        // type 3 it becomes "T100_3".
        setUniqueId(titleHistoryID + '_' + this.titleType);
    }

    public List<BookshelfArticleHistory> getListArticle() {
        return listArticle;
    }

    public void setListArticle(List<BookshelfArticleHistory> listArticle) {
        this.listArticle = listArticle;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public long getUserNo() {
        return userNo;
    }

    public void setUserNo(long userNo) {
        this.userNo = userNo;
    }

    public boolean isOutOfContract() {
        return isOutOfContract;
    }

    public void setOutOfContract(boolean outOfContract) {
        isOutOfContract = outOfContract;
    }
}
