/*
 * A response model with version bounds, a download URL and a displayLogin value under data; the
 * header comes from BaseObject. getData never returns null. When data is null it returns a new
 * empty Data without storing it, so each such call gives a different object.
 */
package com.pridalio.comico.th.object;

public class ApplicationResponse extends BaseObject {
    private Data data = new Data();

    public Data getData() {
        if(data == null) {
            return new Data();
        }

        return data;
    }

    public class Data {
        private String maximumVersion;
        private String minimumVersion;
        private String  downloadUrl;
        private int displayLogin;

        public String getMaximumVersion() {
            return maximumVersion;
        }

        public String getMinimumVersion() {
            return minimumVersion;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public int getDisplayLogin() {
            return displayLogin;
        }
    }
}
