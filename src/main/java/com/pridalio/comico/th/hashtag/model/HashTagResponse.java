/*
 * Holds a hash tag list payload and its title. The getters return an empty Data or an empty list
 * in place of null, so callers can chain getData().getList() without null checks.
 */
package com.pridalio.comico.th.hashtag.model;

import java.util.ArrayList;

public class HashTagResponse {

    private Data data = new Data();

    public Data getData() {
        return data == null ? new Data() : data;
    }

    public class Data {
        private ArrayList<HashTagVO> list;
        private String title;

        public ArrayList<HashTagVO> getList() {
            return list == null ? new ArrayList<HashTagVO>() : list;
        }

        public void setList(ArrayList<HashTagVO> list) {
            this.list = list;
        }

        public String getTitle() {
            return title;
        }
    }
}
