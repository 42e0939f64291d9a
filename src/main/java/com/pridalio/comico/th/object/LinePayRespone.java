/*
 * Response carrying a LinePayUrl in paymentUrl, alongside transactionId and paymentAccessToken,
 * two long fields that start at 0.
 */
package com.pridalio.comico.th.object;

import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.data.LinePayUrl;

public class LinePayRespone extends BaseVO {

    private long transactionId = 0l;
    private long paymentAccessToken = 0l;

    public LinePayUrl getPaymentUrl() {
        return paymentUrl;
    }

    public void setPaymentUrl(LinePayUrl paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    private LinePayUrl paymentUrl;

}
