/*
 * Gson model of an order creation response, made of a header with a success flag, a result code
 * and a message, and data with a bill id, an order sheet URL and a reserve order number. The
 * top-level fields and the Header values are final and are set only by the constructors or by
 * Gson, while Data has setters. getData has no empty fallback, unlike LinkAccountResult and
 * SubscriptionsResult.
 */
package com.pridalio.comico.th.retrofit.model;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

public class CreateOrderResult {

    @SerializedName("header")
    private final Header header;

    @SerializedName("data")
    private final Data data;

    public CreateOrderResult(Header header, Data data) {
        this.header = header;
        this.data = data;
    }

    public Header getHeader() {
        return header;
    }

    /**
     * Returns null when the JSON has no "data" object, so callers must check before reading the
     * bill id or URL.
     */
    @Nullable
    public Data getData() {
        return data;
    }

    @Override
    public String toString() {
        return "CreateOrderResult{" +
                "header=" + header +
                ", data=" + data +
                '}';
    }

    /**
     * Maps the JSON keys "isSuccessful", "resultCode" and "resultMessage"; the values cannot
     * change after construction.
     */
    public static class Header {
        @SerializedName("isSuccessful")
        private final boolean isSuccessful;
        @SerializedName("resultCode")
        private final int resultCode;
        @SerializedName("resultMessage")
        private final String resultMessage;

        public Header(boolean isSuccessful, int resultCode, String resultMessage) {
            this.isSuccessful = isSuccessful;
            this.resultCode = resultCode;
            this.resultMessage = resultMessage;
        }

        public boolean isSuccessful() {
            return isSuccessful;
        }

        public int getResultCode() {
            return resultCode;
        }

        public String getResultMessage() {
            return resultMessage;
        }
    }

    /**
     * Keys missing from the JSON leave billId and reserveOrderNo at 0 and orderSheetUrl null. Gson
     * can create this class through its implicit no-arg constructor.
     */
    public static class Data {
        @SerializedName("billId")
        private long billId;

        @SerializedName("orderSheetUrl")
        private String orderSheetUrl;

        @SerializedName("reserveOrderNo")
        private long reserveOrderNo;

        public long getBillId() {
            return billId;
        }

        public void setBillId(long billId) {
            this.billId = billId;
        }

        public long getReserveOrderNo() {
            return reserveOrderNo;
        }

        public void setReserveOrderNo(long reserveOrderNo) {
            this.reserveOrderNo = reserveOrderNo;
        }

        public String getOrderSheetUrl() {
            return orderSheetUrl;
        }

        public void setOrderSheetUrl(String orderSheetUrl) {
            this.orderSheetUrl = orderSheetUrl;
        }
    }
}
