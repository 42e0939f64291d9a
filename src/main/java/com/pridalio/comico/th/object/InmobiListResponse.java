/*
 * Response carrying a list of InmobiVO through a plain getter and setter. getData returns null if
 * nothing was set.
 */
package com.pridalio.comico.th.object;

import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.data.InmobiVO;

import java.util.ArrayList;

public class InmobiListResponse extends BaseVO {
    private ArrayList<InmobiVO> data;

    public ArrayList<InmobiVO> getData() {
        return data;
    }

    public void setData(ArrayList<InmobiVO> data) {
        this.data = data;
    }
}
