/*
 * Response holding a list of GiftObject. getData replaces a null list with a stored empty one, so
 * it never returns null.
 */
package com.pridalio.comico.th.object;

import com.pridalio.comico.th.data.GiftObject;

import java.util.ArrayList;

public class GiftsResponse {

    private ArrayList<GiftObject> data;

    public ArrayList<GiftObject> getData() {
        if (null == data) {
            data = new ArrayList<>();
        }
        return data;
    }

    public GiftsResponse() {
    }
}
