/*
 * Reads a share referral reply whose Data holds an id and the link to share.
 */
package com.pridalio.comico.th.object;

import com.google.gson.annotations.SerializedName;

public class ShareReferralResponse {

    private Data data;

    public Data getData() {
        if(data == null) {
            return new Data();
        }
        return data;
    }

    public class Data {
        private long id;
        /**
         * Filled from the key cannonical_url, spelled as here. When data is absent, getData
         * returns a Data whose link is null and whose id is 0.
         */
        @SerializedName("cannonical_url")
        private String linkUrl;

        public String getLinkUrl() {
            return linkUrl;
        }

        public long getId() {
            return id;
        }
    }
}
