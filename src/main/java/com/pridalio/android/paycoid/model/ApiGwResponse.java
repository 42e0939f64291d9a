/*
 * Parcelable model of an API gateway error body, built from JSON keys "error_code" and "message"
 * or restored from a Parcel. Both fields start as empty strings. For JSON input, optString also
 * turns a missing key into an empty string, so neither field is null.
 */
package com.pridalio.android.paycoid.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ApiGwResponse implements Parcelable {

    private String errorCode = "";
    private String errorMessage = "";

    public ApiGwResponse() {
    }

    public ApiGwResponse(Parcel in) {
        readFromParcel(in);
    }

    public ApiGwResponse(JSONObject jsonObject) {
        readFromJsonObject(jsonObject);
    }

    private void readFromJsonObject(JSONObject jsonObject) {
        errorCode = jsonObject.optString("error_code");
        errorMessage = jsonObject.optString("message");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match readFromParcel field for field: code first, then message.
        dest.writeString(errorCode);
        dest.writeString(errorMessage);
    }

    private void readFromParcel(Parcel in) {
        errorCode = in.readString();
        errorMessage = in.readString();
    }

    public static final Parcelable.Creator<ApiGwResponse> CREATOR = new Parcelable.Creator<ApiGwResponse>() {
        public ApiGwResponse createFromParcel(Parcel in) {
            return new ApiGwResponse(in);
        }

        public ApiGwResponse[] newArray(int size) {
            return new ApiGwResponse[size];
        }
    };

    //getter
    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isAuthFail() {
        // True only for the exact code "024". An empty code from a missing key gives false.
        return getErrorCode().equals("024");
    }
}
