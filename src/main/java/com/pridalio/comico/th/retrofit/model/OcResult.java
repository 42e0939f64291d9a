/*
 * Response model with a header and a "result" object holding string content, mapped with Jackson
 * @JsonProperty instead of Gson. Lombok supplies the constructors and accessors. The header fields
 * are boxed, so absent keys leave null.
 */
package com.pridalio.comico.th.retrofit.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
public class OcResult {
    @JsonProperty("header")
    private HeaderDTO header;
    @JsonProperty("result")
    private ResultDTO result;

    @NoArgsConstructor
    @Data
    public static class HeaderDTO {

        @JsonProperty("resultCode")
        private Integer resultCode;
        @JsonProperty("resultMessage")
        private String resultMessage;
        @JsonProperty("isSuccessful")
        private Boolean isSuccessful;

    }

    @NoArgsConstructor
    @Data
    public static class ResultDTO {

        @JsonProperty("content")
        private String content;

    }
}
