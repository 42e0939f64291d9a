/*
 * Stand-in for the Solvilix payment SDK (co.solvilix.android, not served here): the one-time token that the card form
 * answers for a card; the app's backend charges the card with its id.
 */
package co.solvilix.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Token implements Model, Parcelable {
    private final String id;

    public Token(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
    }

    public static final Creator<Token> CREATOR = new Creator<Token>() {
        @Override
        public Token createFromParcel(Parcel in) {
            return new Token(in.readString());
        }

        @Override
        public Token[] newArray(int size) {
            return new Token[size];
        }
    };
}
