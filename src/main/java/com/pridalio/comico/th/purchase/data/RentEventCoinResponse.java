package com.pridalio.comico.th.purchase.data;

import com.pridalio.comico.th.object.BaseObject;

/**
 * Answer of renting a chapter with event coins: the result header only.
 */
public class RentEventCoinResponse extends BaseObject {
}
