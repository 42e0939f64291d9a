package com.pridalio.comico.th.realm.historyrestore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The restored reading history of web novels: its titles, each with the chapters read.
 */
public class Novel {
    @SerializedName("list")
    @Expose
    private List<RestoreTitleVO> list;

    public List<RestoreTitleVO> getList() {
        return list;
    }
}
