/*
 * Wraps a single GiftCoinVO as a BaseVO; the field has a getter but no setter.
 */
package com.pridalio.comico.th.event_coin_gift.model.object;

import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.event_coin_gift.model.models.GiftCoinVO;

public class GiftCoinResponse extends BaseVO {
    private GiftCoinVO data;

    public GiftCoinVO getData() {
        return data;
    }
}
