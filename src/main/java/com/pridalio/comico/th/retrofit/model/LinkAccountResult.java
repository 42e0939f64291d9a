/*
 * Gson model for a list of linked social accounts, each identified by an "sns_cd" code, under a
 * standard header. getData and Data.getList replace null with a fresh empty object or list, so
 * getData().getList() never returns null. It also returns a list when "data" or "sns_list" is
 * absent. The substitutes are new on each call and not stored, so anything added to them is lost.
 */
package com.pridalio.comico.th.retrofit.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LinkAccountResult {
    @SerializedName("header")
    private final Header header;

    @SerializedName("data")
    private final Data data;

    public LinkAccountResult(Header header, Data data) {
        this.header = header;
        this.data = data;
    }

    public Header getHeader() {
        return header;
    }

    public Data getData() {
        return data != null ? data : new Data(new ArrayList<SNSAccount>());
    }

    /**
     * Reads the same three header keys as the other result models; the values are fixed after
     * construction.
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

    public static class Data {
        @SerializedName("sns_list")
        private final List<SNSAccount> list;

        public Data(List<SNSAccount> list) {
            this.list = list;
        }

        public List<SNSAccount> getList() {
            return list != null ? list : new ArrayList<SNSAccount>();
        }
    }

    /**
     * snsCD is null when "sns_cd" is missing from an entry.
     */
    public static class SNSAccount {
        @SerializedName("sns_cd")
        private final String snsCD;

        public SNSAccount(String snsCD) {
            this.snsCD = snsCD;
        }

        public String getSnsCD() {
            return snsCD;
        }
    }

}
