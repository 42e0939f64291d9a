package com.pridalio.comico.th.object;

import com.pridalio.comico.th.data.HeaderData;

/**
 * The header of a BaseResponse: the same fields as HeaderData.
 */
public class HeaderResponse extends HeaderData {
}
