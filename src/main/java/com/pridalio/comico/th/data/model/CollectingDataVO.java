/*
 * Carries twelve string values, all set once through the constructor and exposed through no
 * getters. Their only use here is serialization under keys that match the field names.
 */
package com.pridalio.comico.th.data.model;

import com.google.gson.annotations.SerializedName;

public class CollectingDataVO {

    @SerializedName("cid")
    private String cid; //컨텐츠 번호

    @SerializedName("pid")
    private String pid; //화 번호

    @SerializedName("chapters")
    private String chapters;

    @SerializedName("chapters_all")
    private String chapters_all;

    @SerializedName("title")
    private String title;

    @SerializedName("contents_type")
    private String contents_type;

    @SerializedName("genre")
    private String genre;

    @SerializedName("image")
    private String image;

    @SerializedName("pay_yn")
    private String pay_yn;

    @SerializedName("koost")
    private String koost;

    @SerializedName("writer")
    private String writer;

    @SerializedName("data_week")
    private String data_week;

    /**
     * All twelve parameters are Strings, so passing them in the wrong order still compiles but
     * puts values under the wrong keys. The call order must match the assignments below.
     */
    public CollectingDataVO(String cid, String pid, String chapters, String chapters_all, String title, String contents_type,
                            String genre, String image, String pay_yn, String koost, String writer, String data_week){
        this.cid = cid;
        this.pid = pid;
        this.chapters = chapters;
        this.chapters_all = chapters_all;
        this.title = title;
        this.contents_type = contents_type;
        this.genre = genre;
        this.image = image;
        this.pay_yn = pay_yn;
        this.koost = koost;
        this.writer = writer;
        this.data_week = data_week;
    }

}
