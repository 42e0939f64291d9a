/*
 * Gson's SerializedName maps the JSON key data onto giftTitleInfoVO. The getter creates and stores
 * an empty GiftTitleInfoVO when none was set, so later calls share that same object.
 */
package com.pridalio.comico.th.object;

import com.google.gson.annotations.SerializedName;
import com.pridalio.comico.th.data.GiftTitleInfoVO;

public class GiftInfoResponse {

    @SerializedName("data")
    private GiftTitleInfoVO giftTitleInfoVO;

    public GiftTitleInfoVO getGiftTitleInfoVO() {
        if (null == giftTitleInfoVO) {
            giftTitleInfoVO = new GiftTitleInfoVO();
        }
        return giftTitleInfoVO;
    }

    public GiftInfoResponse() {
    }
}
