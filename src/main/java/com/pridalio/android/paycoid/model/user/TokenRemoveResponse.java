/*
 * Parcelable result of a token-removal call, read from JSON keys "returnCode" and "returnMessage"
 * or from a Parcel. UserLogout uses "rtn_cd" and "rtn_msg", but this class expects camelCase keys
 * and stores the message in returnMsg.
 */
package com.pridalio.android.paycoid.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class TokenRemoveResponse implements Parcelable {

    private String returnCode = "";
    private String returnMsg = "";

    public TokenRemoveResponse(Parcel in) {
        readFromParcel(in);
    }

    public TokenRemoveResponse(JSONObject jsonObject) {
        readFromJsonObject(jsonObject);
    }

    private void readFromJsonObject(JSONObject jsonObject) {
        returnCode =  jsonObject.optString("returnCode");
        returnMsg =  jsonObject.optString("returnMessage");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with readFromParcel: code, then message.
        dest.writeString(returnCode);
        dest.writeString(returnMsg);
    }

    private void readFromParcel(Parcel in) {
        returnCode = in.readString();
        returnMsg = in.readString();
    }

    public static final Parcelable.Creator<TokenRemoveResponse> CREATOR = new Parcelable.Creator<TokenRemoveResponse>() {
        public TokenRemoveResponse createFromParcel(Parcel in) {
            return new TokenRemoveResponse(in);
        }

        public TokenRemoveResponse[] newArray(int size) {
            return new TokenRemoveResponse[size];
        }
    };

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public boolean isSuccess() {
        // Only a code of exactly "0" counts as success. A missing returnCode becomes an empty
        // string through optString and gives false.
        return getReturnCode().equals("0");
    }
}
