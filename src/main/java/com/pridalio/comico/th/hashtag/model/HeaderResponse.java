/*
 * Wraps the response header that the favorite calls check. getHeader returns a fresh HeaderObj
 * when the header is absent; its defaults read as not successful, result code 0 and no message.
 */
package com.pridalio.comico.th.hashtag.model;

public class HeaderResponse {

    private HeaderObj header;

    public HeaderObj getHeader() {
        return header == null ? new HeaderObj() : header;
    }

    public class HeaderObj {
        private boolean isSuccessful;
        private int resultCode;
        private String resultMessage;
        private boolean isReturnValue;

        public boolean isSuccessful() {
            return isSuccessful;
        }

        public int getResultCode() {
            return resultCode;
        }

        public String getResultMessage() {
            return resultMessage;
        }

        /**
         * The interactor sets this after a successful request to record the direction: true after
         * a favorite, false after an unfavorite.
         */
        public boolean isReturnValue() {
            return isReturnValue;
        }

        public void setReturnValue(boolean returnValue) {
            isReturnValue = returnValue;
        }
    }
}
