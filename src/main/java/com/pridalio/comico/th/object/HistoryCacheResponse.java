/*
 * Wraps a list of ArticleHistory. getData stores an empty list when none is set, and a null passed
 * to setData is turned back into an empty list on the next getData.
 */
package com.pridalio.comico.th.object;

import com.pridalio.comico.th.realm.ArticleHistory;

import java.util.ArrayList;

public class HistoryCacheResponse extends BaseObject{

    private ArrayList<ArticleHistory> data;

    public ArrayList<ArticleHistory> getData() {
        if (null == data) {
            data = new ArrayList<>();
        }
        return data;
    }

    public void setData(ArrayList<ArticleHistory> data) {
        this.data = data;
    }

    public HistoryCacheResponse() {
    }

}
