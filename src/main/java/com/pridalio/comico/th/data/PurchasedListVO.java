/*
 * Wraps a list of TitleVO under a nested Data object, and both getters turn a null field into a
 * fresh empty object.
 */
package com.pridalio.comico.th.data;

import com.pridalio.comico.th.core.BaseVO;

import java.util.ArrayList;

public class PurchasedListVO extends BaseVO {

    private PurchasedListVO.Data data = new PurchasedListVO.Data();

    public PurchasedListVO.Data getData() {
        // The replacement Data is not stored, so changes made to it are lost and the next call
        // returns another new instance.
        return ((data == null) ? new PurchasedListVO.Data() : data);
    }

    public class Data {
        private ArrayList<TitleVO> list = new ArrayList<>();

        public void setList(ArrayList<TitleVO> list) {
            this.list = list;
        }

        public ArrayList<TitleVO> getList() {
            return ((list == null) ? new ArrayList<>() : list);
        }
    }
}
