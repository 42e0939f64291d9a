/*
 * Holds the server status reply. Header's resultCode tells whether the server answered normally or
 * is in maintenance, and Data gives the window's start, end and message. Both getters return a new
 * object instead of null. resetToInit puts the status back to STATUS_WAITING and blanks the
 * window.
 */
package com.pridalio.comico.th.object;

import com.google.gson.annotations.SerializedName;
import com.pridalio.comico.th.utils.Utils;

public class ServerStatusResponse {

    private Data data = new Data();
    private Header header;

    public Data getData() {
        if(data == null) {
            return new Data();
        }
        return data;
    }

    public Header getHeader(){
        if(header == null){
            // A null header yields a new Header whose status is -1, which reads as STATUS_WAITING
            // rather than STATUS_OK.
            return new Header();
        }
        return header;
    }



    public class Header{

        /**
         * STATUS_OK (0) and STATUS_MAINTENANCE (601) are resultCode values. STATUS_WAITING (-1) is
         * also the field's starting value when Header is built with new.
         */
        public static final int STATUS_OK = 0;
        public static final int STATUS_MAINTENANCE = 601;
        public static final int STATUS_WAITING = -1;

        /**
         * Gson fills status from the key resultCode.
         */
        @SerializedName("resultCode")
        private int status = -1;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    public class Data {
        private String startAt;
        private String endAt;
        private String msg;

        public void setStartAt(String startAt) {
            this.startAt = startAt;
        }

        public void setEndAt(String endAt) {
            this.endAt = endAt;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        /**
         * The start and end strings are turned into longs by Utils.getDateValue on each call; no
         * parsed value is cached.
         */
        public long getStartAt() {
            return Utils.getDateValue(startAt);
        }

        public long getEndAt() {
            return Utils.getDateValue(endAt);
        }

        public String getMsg() {
            return msg;
        }
    }

    public void resetToInit(){
        if(this.getData() != null  && this.getHeader() != null){
            // Status goes back to -1, and the message and both window strings become empty.
            this.getHeader().setStatus(Header.STATUS_WAITING);
            this.getData().setMsg("");
            this.getData().setStartAt("");
            this.getData().setEndAt("");
        }
    }

}
