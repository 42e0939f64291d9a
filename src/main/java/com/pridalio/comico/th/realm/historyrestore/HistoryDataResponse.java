/*
 * Gson model for the history-restore response: a header plus a data block that groups history
 * lists by content category. A category field stays null when its key is absent from the JSON,
 * which is why the restore processor checks each one before reading its list.
 */
package com.pridalio.comico.th.realm.historyrestore;

import com.melralin.remote.entities.Header;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import okhttp3.Challenge;

public class HistoryDataResponse {
    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * Response header, deserialized into the shared Header entity.
     */
    @SerializedName("header")
    @Expose
    private Header header;

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Inner class with one field per underscore-prefixed category key; the restore processor reads
     * the webcomic, ecomic, novel and enovel groups and calls getList on each one that is present.
     */
    public class Data {
        @SerializedName("_enovel")
        @Expose
        private Enovel enovel;

        @SerializedName("_webcomic")
        @Expose
        private Webcomic webcomic;

        @SerializedName("_novel")
        @Expose
        private Novel novel;

        @SerializedName("_ecomic")
        @Expose
        private Ecomic ecomic;

        @SerializedName("_challenge")
        @Expose
        private Challenge challenge;

        public Webcomic getWebcomic() {
            return webcomic;
        }

        public void setWebcomic(Webcomic webcomic) {
            this.webcomic = webcomic;
        }

        public Ecomic getEcomic() {
            return ecomic;
        }

        public void setEcomic(Ecomic ecomic) {
            this.ecomic = ecomic;
        }

        public Novel getNovel() {
            return novel;
        }

        public void setNovel(Novel novel) {
            this.novel = novel;
        }

        public Enovel getEnovel() {
            return enovel;
        }

        public void setEnovel(Enovel enovel) {
            this.enovel = enovel;
        }

        public Challenge getChallenge() {
            return challenge;
        }

        public void setChallenge(Challenge challenge) {
            this.challenge = challenge;
        }
    }
}
