/*
 * Base for responses that carry a header with a success flag, a result code and a message.
 * getHeader returns null when no header was set, so check it before calling isSuccessful.
 */
package com.pridalio.comico.th.object;

public class BaseObject {
    private Header header;

    public Header getHeader() {
        return header;
    }

    public class Header {
        private boolean isSuccessful;
        private int resultCode;
        private String resultMessage;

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
}
