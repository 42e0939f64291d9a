/*
 * Wraps a content-list reply whose data carries a list of TitleVO, a type tag and a title.
 */
package com.pridalio.comico.th.object.recommend;

import com.pridalio.comico.th.data.TitleVO;

import java.util.ArrayList;

public class ReContentListResponse {
    private Data data;

    /**
     * When data is null, a fresh empty Data is returned on each call and is not stored, so changes
     * made to it are lost.
     */
    public Data getData() {
        if (this.data == null){
            return new Data();
        }

        return data;
    }

    public class Data {
        private ArrayList<TitleVO> list = new ArrayList<>();
        private String _type;
        private String title;

        public ArrayList<TitleVO> getList() {
            return this.list;
        }

        public String get_type() {
            return _type;
        }

        public String getTitle() {
            return title;
        }
    }
}
