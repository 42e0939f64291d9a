/*
 * Gson model for a response holding only a header: a success flag, a numeric result code and a
 * message. Lombok @Data generates the getters, setters, equals, hashCode and toString.
 */
package com.pridalio.comico.th.retrofit.model;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class CTBaseResponse {

    @SerializedName("header")
    private Header header;

    @Data
    public static class Header {
        @SerializedName("isSuccessful")
        private boolean isSuccessful;
        @SerializedName("resultCode")
        private int resultCode;
        @SerializedName("resultMessage")
        private String resultMessage;
    }

}
