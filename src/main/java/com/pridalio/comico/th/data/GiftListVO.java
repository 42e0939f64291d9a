/*
 * Holds the gift objects read from a gifts response. They are parsed in the constructor through
 * JsonUtils into a GiftsResponse, not through BaseVO's setJSON path.
 */
package com.pridalio.comico.th.data;

import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.object.GiftsResponse;
import com.pridalio.comico.th.utils.JsonUtils;

import java.util.ArrayList;

public class GiftListVO extends BaseVO {

    private ArrayList<GiftObject> mListGift = new ArrayList<>();

    public GiftListVO(final String jsonObject){
        GiftsResponse giftsResponse = (GiftsResponse) JsonUtils.parseJSONToObject(jsonObject, GiftsResponse.class);
        // If parsing yields nothing, the list stays the empty one from the field initializer.
        if (null != giftsResponse) {
            mListGift = giftsResponse.getData();
        }
    }

    public ArrayList<GiftObject> getListGift() {
        // A null list yields a new empty list that is not stored.
        return mListGift == null ? new ArrayList<GiftObject>() : mListGift;
    }

    public void setListGift(ArrayList<GiftObject> listGift) {
        mListGift = listGift;
    }

    public void clear(){
        setListGift(new ArrayList<GiftObject>());
    }
}
