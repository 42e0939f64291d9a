/*
 * Generic Gson wrapper whose "data" key maps to T; nested Result maps a "content" key to T. Lombok
 * generates the accessors.
 */
package com.pridalio.comico.th.retrofit.model;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class CTResponse<T> {
    @SerializedName("data")
    protected T data;

    @Data
    public static class Result<T> {
        @SerializedName("content")
        private T content;
    }
}
