/*
 * A generic holder of three lists. Each getter creates and stores an empty list when its field is
 * null, so callers can add to the returned list and the items stay in the holder.
 */
package com.pridalio.comico.th.object;

import java.util.ArrayList;

public class BaseData<T> {
    ArrayList<T> list;
    ArrayList<T> listfirsttopup;
    ArrayList<T> listspecialdeal;

    public ArrayList<T> getList() {
        if(list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public ArrayList<T> getListFirstTopup() {
        if(listfirsttopup == null) {
            listfirsttopup = new ArrayList<>();
        }
        return listfirsttopup;
    }

    public ArrayList<T> getListspecialdeal() {
        if(listspecialdeal == null) {
            listspecialdeal = new ArrayList<>();
        }
        return listspecialdeal;
    }
}
