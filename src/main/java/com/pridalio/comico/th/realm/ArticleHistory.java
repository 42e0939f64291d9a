/*
 * Holds one reading-history record for a user and title: a composite string id built from the user
 * number, title number and resource, plus an optional list of per-article entries. The id is
 * composed in the three-argument constructor and again whenever setUserId runs.
 */
package com.pridalio.comico.th.realm;

import java.util.List;

public class ArticleHistory {

    /**
     * Composite key in the form userId_titleno_resource; for userId 12, titleno 345 and resource
     * "web" it reads "12_345_web".
     */
    String id;
    long userId;
    long titleno;
    long articleno;
    String logtype;
    String devicetype;
    String resource;

    List<ArticleIdHistory> articleIds;

    public ArticleHistory(long userId, long titleno, String resource) {
        this.userId = userId;
        this.titleno = titleno;
        this.resource = resource;
        generateId();
    }

    public ArticleHistory() {
    }

    private void generateId() {
        id = userId + "_" + titleno + "_" + resource;
    }

    public String getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
        generateId();
    }

    public long getTitleno() {
        return titleno;
    }

    public void setTitleno(long titleno) {
        this.titleno = titleno;
    }

    public long getArticleno() {
        return articleno;
    }

    public void setArticleno(long articleno) {
        this.articleno = articleno;
    }

    public String getLogtype() {
        return logtype;
    }

    public void setLogtype(String logtype) {
        this.logtype = logtype;
    }

    public String getDevicetype() {
        return devicetype;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

}
