/*
 * Parcelable result of a logout call, read from JSON keys "rtn_cd" and "rtn_msg" or from a Parcel.
 * optString turns a missing key into an empty string, so a response without rtn_cd counts as not
 * successful.
 */
package com.pridalio.android.paycoid.model.auth;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class UserLogout implements Parcelable {

    private String returnCode = "";
    private String returnMsg = "";

    public UserLogout(Parcel in) {
        readFromParcel(in);
    }

    public UserLogout(JSONObject jsonObject) {
        readFromJsonObject(jsonObject);
    }

    private void readFromJsonObject(JSONObject jsonObject) {
        returnCode =  jsonObject.optString("rtn_cd");
        returnMsg =  jsonObject.optString("rtn_msg");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match readFromParcel: code first, then message.
        dest.writeString(returnCode);
        dest.writeString(returnMsg);
    }

    private void readFromParcel(Parcel in) {
        returnCode = in.readString();
        returnMsg = in.readString();
    }

    public static final Parcelable.Creator<UserLogout> CREATOR = new Parcelable.Creator<UserLogout>() {
        public UserLogout createFromParcel(Parcel in) {
            return new UserLogout(in);
        }

        public UserLogout[] newArray(int size) {
            return new UserLogout[size];
        }
    };

    //getter
    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public boolean isSuccess() {
        // Success means the code is exactly "0". A code of "00", or an empty code, counts as
        // failure.
        return getReturnCode().equals("0");
    }
}
