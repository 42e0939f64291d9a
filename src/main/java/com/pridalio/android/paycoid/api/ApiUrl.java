/*
 * Two enums pair each endpoint path with a server base from ServerUrl, one enum for the auth
 * server and one for the member server, and join base and path in the constructor. Because enum
 * constants are built once, when their enum is first used, the base is read at that moment and the
 * stored URL never changes afterwards.
 */
package com.pridalio.android.paycoid.api;

import com.pridalio.android.paycoid.env.ServerUrl;

public class ApiUrl {

    public static enum PAYCOID_AUTH_URL {
        USER_TOKEN_INFOS("/token"),
        USER_LOGOUT("/logout");

        private String completeUrl;

        PAYCOID_AUTH_URL(String path) {
            StringBuilder sb = new StringBuilder();
            sb.append(ServerUrl.getAuthApiUrl())
                .append(path);

            completeUrl = sb.toString();
        }

        public String getUrl() {
            return completeUrl;
        }
    }

    public static enum PAYCOID_MEMBER_URL {
        GET_TOKEN_BY_OTHER_TOKEN("/getTokenByOtherToken.json"),
        REMOVE_TOKEN_BY_TOKEN_LIST("/removeTokenByTokenList.json");

        private String completeUrl;

        PAYCOID_MEMBER_URL(String path) {
            StringBuilder sb = new StringBuilder();
            sb.append(ServerUrl.getMemberApiUrl())
                .append(path);

            completeUrl = sb.toString();
        }

        public String getUrl() {
            return completeUrl;
        }
    }
}
