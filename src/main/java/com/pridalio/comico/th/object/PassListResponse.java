/*
 * Wraps a pass list reply, where isEmptyData flags an empty result and Data carries the PassItemVO
 * list.
 */
package com.pridalio.comico.th.object;

import java.util.ArrayList;

public class PassListResponse {

    private boolean isEmptyData;
    private Data data;


    public Data getData() {
        // A missing data yields a new empty Data that is not stored, so getData().getList() can be
        // chained without a null check.
        if(data == null){
            return new Data();
        }
        return data;
    }

    public boolean isEmptyData() {
        return isEmptyData;
    }

    public void setEmptyData(boolean emptyData) {
        isEmptyData = emptyData;
    }

    public class Data{
        private ArrayList<PassItemVO> list;

        public ArrayList<PassItemVO> getList() {
            // A fresh empty list, not kept in the field, so items added to it are lost.
            if(list == null){
                return new ArrayList<>();
            }
            return list;
        }

        public void setList(ArrayList<PassItemVO> list) {
            this.list = list;
        }
    }
}
