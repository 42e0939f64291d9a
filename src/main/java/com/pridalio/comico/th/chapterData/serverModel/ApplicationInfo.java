/*
 * Carries application version bounds, a download URL and a login display flag, and lets Android
 * pass them between components as a Parcel. Lombok's @Data supplies the getters, setters, equals,
 * hashCode and toString. The Parcel constructor reads fields in exactly the order writeToParcel
 * writes them, so changing one order without the other shifts every later value.
 */
package com.pridalio.comico.th.chapterData.serverModel;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class ApplicationInfo implements Parcelable {
    private String    maximumVersion;
    private String    minimumVersion;
    private String    downloadUrl;
    private int       displayLogin;

    protected ApplicationInfo(Parcel in) {
        maximumVersion = in.readString();
        minimumVersion = in.readString();
        downloadUrl = in.readString();
        displayLogin = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(maximumVersion);
        dest.writeString(minimumVersion);
        dest.writeString(downloadUrl);
        dest.writeInt(displayLogin);
    }

    public static final Creator<ApplicationInfo> CREATOR = new Creator<ApplicationInfo>() {
        @Override
        public ApplicationInfo createFromParcel(Parcel in) {
            return new ApplicationInfo(in);
        }

        @Override
        public ApplicationInfo[] newArray(int size) {
            return new ApplicationInfo[size];
        }
    };
}
