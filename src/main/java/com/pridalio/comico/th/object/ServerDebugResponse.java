/*
 * Holds a notice window under dataAOS. Its Data keeps the start and end times as text plus a
 * message and a checkdebug int, and its time getters turn the text into longs through
 * Utils.getDateValue. resetToInit blanks the message and times, and isDebug answers false whatever
 * the data holds.
 */
package com.pridalio.comico.th.object;

import com.pridalio.comico.th.utils.Utils;

public class ServerDebugResponse {

    /**
     * Always read through getDataAOS, which hands back a new Data, not stored, when this field is
     * null.
     */
    private Data dataAOS = new Data();

    public Data getDataAOS() {
        if(dataAOS == null) {
            return new Data();
        }
        return dataAOS;
    }

    public class Data {
        private String startAt;
        private String endAt;
        private String msg;
        private int checkdebug;

        public int getCheckdebug() {
            return this.checkdebug;
        }

        public void setCheckdebug(int checkdebug) {
            this.checkdebug = checkdebug;
        }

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
         * The setters take strings but these getters return what Utils.getDateValue derives, so a
         * value set cannot be read back in the form it was given.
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
        if(this.getDataAOS() != null){
            // Sets the message and both times to empty strings, so later time getters pass "" to
            // Utils.getDateValue.
            this.getDataAOS().setMsg("");
            this.getDataAOS().setStartAt("");
            this.getDataAOS().setEndAt("");
        }
    }

    public boolean isDebug() {
        return false;
    }
}
