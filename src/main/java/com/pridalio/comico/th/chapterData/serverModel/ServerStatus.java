/*
 * Holds a server status notice as five strings (start time, end time, message and two extras) and
 * passes it between Android components as a Parcel. Lombok's @Data supplies the accessors, equals,
 * hashCode and toString.
 */
package com.pridalio.comico.th.chapterData.serverModel;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class ServerStatus implements Parcelable {
    /**
     * These status codes are static constants, so they are never written to the parcel; only the
     * five string fields are.
     */
    public static final int STATUS_OK = 0;
    public static final int STATUS_MAINTENANCE = 601;
    public static final int STATUS_WAITING = -1;

    private String startAt;
    private String endAt;
    private String msg;
    private String extra1;
    private String extra2;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.startAt);
        dest.writeString(this.endAt);
        dest.writeString(this.msg);
        dest.writeString(this.extra1);
        dest.writeString(this.extra2);
    }

    /**
     * Reads the strings in the same order writeToParcel writes them, so changing either order on
     * its own would shift every later field.
     */
    protected ServerStatus(Parcel in) {
        this.startAt = in.readString();
        this.endAt = in.readString();
        this.msg = in.readString();
        this.extra1 = in.readString();
        this.extra2 = in.readString();
    }

    public static final Creator<ServerStatus> CREATOR = new Creator<ServerStatus>() {
        public ServerStatus createFromParcel(Parcel source) {
            return new ServerStatus(source);
        }

        public ServerStatus[] newArray(int size) {
            return new ServerStatus[size];
        }
    };
}
