/*
 * Parcelable wrapper for a token-issuing response, holding a return code and message at the top
 * level plus a nested Token. When built from JSON, the token is never null: it comes from the
 * "token" object, or from an empty one if that is absent. Through a Parcel, the token is written
 * and read as a nested Parcelable using Token's class loader.
 */
package com.pridalio.android.paycoid.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class TokenResponse implements Parcelable {

    private String returnCode = "";
    private String returnMessage = "";
    private Token token;

    public TokenResponse(Parcel in) {
        readFromParcel(in);
    }

    public TokenResponse(JSONObject jsonObject) {
        readFromJsonObject(jsonObject);
    }

    private void readFromJsonObject(JSONObject jsonObject) {
        returnCode = jsonObject.optString("returnCode");
        returnMessage = jsonObject.optString("returnMessage");
        // optJSONObject gives null when "token" is absent or not an object, and an empty object is
        // passed on to Token instead.
        JSONObject tokenObject = jsonObject.optJSONObject("token");
        token = new Token(tokenObject != null ? tokenObject : new JSONObject());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(returnCode);
        dest.writeString(returnMessage);
        // Nested write that comes after the two strings. readFromParcel must read it back in that
        // same position.
        dest.writeParcelable(token, 0);
    }

    private void readFromParcel(Parcel in) {
        returnCode = in.readString();
        returnMessage = in.readString();
        // Token's class loader is passed so the Parcel can find Token.CREATOR when it rebuilds the
        // nested object.
        token = in.readParcelable(Token.class.getClassLoader());
    }

    public static final Parcelable.Creator<TokenResponse> CREATOR = new Parcelable.Creator<TokenResponse>() {
        public TokenResponse createFromParcel(Parcel in) {
            return new TokenResponse(in);
        }

        public TokenResponse[] newArray(int size) {
            return new TokenResponse[size];
        }
    };

    //getter
    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public Token getToken() {
        return token;
    }

    public boolean isSuccess() {
        // Success is the exact code "0", whether or not the nested token holds any values.
        return getReturnCode().equals("0");
    }
}
