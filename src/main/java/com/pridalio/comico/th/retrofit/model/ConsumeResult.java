package com.pridalio.comico.th.retrofit.model;

import com.pridalio.comico.th.object.BaseObject;

/**
 * Answer of the Huawei purchase completion call: the result header only.
 */
public class ConsumeResult extends BaseObject {
}
