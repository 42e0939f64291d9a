/*
 * Records a single read article under a parent history id, and stamps the read time from the
 * current clock when the three-argument constructor builds it.
 */
package com.pridalio.comico.th.realm;

import java.util.Calendar;

public class ArticleIdHistory {

    long articleno;
    String parentId;
    /**
     * Built as parentId_articleno, so parent "12_345_web" and article 7 give "12_345_web_7".
     */
    String id;
    /**
     * Milliseconds since the epoch at construction; the no-argument constructor leaves it at 0.
     */
    long readTime;
    String articleName;
    public ArticleIdHistory(long articleno, String parentId, String articleName) {
        this.parentId = parentId;
        this.articleno = articleno;
        this.id = parentId + "_" + articleno;
        this.articleName = articleName;
        Calendar calendar = Calendar.getInstance();
        long currentTime = calendar.getTimeInMillis();
        this.readTime = currentTime;
    }

    public ArticleIdHistory() {
    }

    public long getArticleno() {
        return articleno;
    }

    public void setArticleno(long articleno) {
        this.articleno = articleno;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getId() {
        return id;
    }

    public long getReadTime() {
        return readTime;
    }


    public String getArticleName() {
        return articleName;
    }
}
