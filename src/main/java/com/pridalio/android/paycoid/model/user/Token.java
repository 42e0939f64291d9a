/*
 * Parcelable holder of an access token, terms token and provision token, filled from JSON keys
 * "access_token", "termsToken" and "provisionToken" or from a Parcel. TokenResponse builds it from
 * the nested "token" object and passes an empty object when that object is missing. In that case
 * all three fields become empty strings.
 */
package com.pridalio.android.paycoid.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Token implements Parcelable{

    private String accessToken;
    private String termsToken;
    private String provisionToken;

    public Token() {
        accessToken = "";
        termsToken = "";
        provisionToken = "";
    }

    public Token(Parcel in) {
        readFromParcel(in);
    }

    public Token(JSONObject jsonObject) {
        readFromJsonObject(jsonObject);
    }

    private void readFromJsonObject(JSONObject jsonObject) {
        // The key styles differ: snake_case for access_token, camelCase for the other two.
        // optString gives an empty string for any missing key.
        accessToken  =  jsonObject.optString("access_token");
        termsToken  =  jsonObject.optString("termsToken");
        provisionToken  =  jsonObject.optString("provisionToken");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match readFromParcel: access, then terms, then provision.
        dest.writeString(accessToken);
        dest.writeString(termsToken);
        dest.writeString(provisionToken);
    }

    private void readFromParcel(Parcel in) {
        accessToken = in.readString();
        termsToken = in.readString();
        provisionToken = in.readString();
    }

    public static final Parcelable.Creator<Token> CREATOR = new Parcelable.Creator<Token>() {
        public Token createFromParcel(Parcel in) {
            return new Token(in);
        }

        public Token[] newArray(int size) {
            return new Token[size];
        }
    };

    //getter
    public String getAccessToken() {
        return accessToken;
    }

    public String getTermsToken() {
        return termsToken;
    }

    public String getProvisionToken() {
        return provisionToken;
    }
}
