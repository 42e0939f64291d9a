/*
 * Maps a server JSON reply into two parts: a Header carrying the success flag, numeric result code
 * and message, and a Data block carrying a type tag, a title, a list of TitleDetail entries and
 * two paging counts. Each @SerializedName gives the JSON key Gson reads into the field, so Java
 * names can differ from the keys, as with "_type" read into type. Gson fills the final fields by
 * reflection, while the constructors let code build the same objects directly. The getters return
 * the stored references as they are.
 */
package com.pridalio.comico.th.retrofit.model;

import com.google.gson.annotations.SerializedName;
import com.pridalio.comico.th.chapterData.serverModel.TitleDetail;

import java.util.List;

public class TitleFavoriteResult {
    @SerializedName("header")
    private final Header header;

    @SerializedName("data")
    private final Data data;

    public TitleFavoriteResult(Header header, Data data) {
        this.header = header;
        this.data = data;
    }

    public Header getHeader() {
        return header;
    }

    public Data getData() {
        return data;
    }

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
        @SerializedName("_type")
        private final String type;

        @SerializedName("title")
        private final String title;

        /**
         * Gson leaves this null when the reply has no "list" key, so callers that iterate it get a
         * null rather than an empty list.
         */
        @SerializedName("list")
        private final List<TitleDetail> list;

        @SerializedName("startIndex")
        private final int startIndex;

        @SerializedName("totalItemCount")
        private final int totalItemCount;

        public Data(String type, String title, List<TitleDetail> list, int startIndex, int totalItemCount) {
            this.type = type;
            this.title = title;
            this.list = list;
            this.startIndex = startIndex;
            this.totalItemCount = totalItemCount;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public List<TitleDetail> getList() {
            return list;
        }

        public int getStartIndex() {
            return startIndex;
        }

        public int getTotalItemCount() {
            return totalItemCount;
        }
    }
}
