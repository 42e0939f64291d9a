/*
 * Holds three string values that only the constructor sets; the class has no accessors.
 */
package com.pridalio.comico.th.hashtag;

public class KoostHashTag {

    private String cid;

    private String keyword;

    private String koost;

    public KoostHashTag(String cid, String keyword, String koost) {
        this.cid = cid;
        this.keyword = keyword;
        this.koost = koost;
    }
}
