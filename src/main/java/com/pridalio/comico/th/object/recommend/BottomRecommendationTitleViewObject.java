/*
 * Holds one title card for the bottom recommendation strip and lets it cross Android component
 * boundaries as a Parcelable. Lombok @Data supplies the accessors, equals and hashCode.
 * writeToParcel and the Parcel constructor must keep the same field order, because a Parcel reads
 * values back by position, not by name.
 */
package com.pridalio.comico.th.object.recommend;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class BottomRecommendationTitleViewObject  implements Parcelable{
    private String type;
    private long titleId;
    private String thumbnailUrl;
    private String titleName;
    private String authorName;
    private String level;

    public BottomRecommendationTitleViewObject(String type, long titleId, String thumbnailUrl,
                                               String titleName, String authorName, String level) {
        this.type = type;
        this.titleId = titleId;
        this.thumbnailUrl = thumbnailUrl;
        this.titleName = titleName;
        this.authorName = authorName;
        this.level = level;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        // titleId is a long and must pair with readLong; a mismatched width would shift every
        // later string read.
        dest.writeLong(this.titleId);
        dest.writeString(this.thumbnailUrl);
        dest.writeString(this.titleName);
        dest.writeString(this.authorName);
        dest.writeString(this.level);
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them: type, id, thumbnail, name,
     * author, level.
     */
    protected BottomRecommendationTitleViewObject(Parcel in) {
        this.type = in.readString();
        this.titleId = in.readLong();
        this.thumbnailUrl = in.readString();
        this.titleName = in.readString();
        this.authorName = in.readString();
        this.level = in.readString();
    }

    /**
     * The framework uses this to rebuild single instances and typed arrays when unparceling.
     */
    public static final Parcelable.Creator<BottomRecommendationTitleViewObject> CREATOR = new Parcelable.Creator<BottomRecommendationTitleViewObject>() {
        @Override
        public BottomRecommendationTitleViewObject createFromParcel(Parcel source) {
            return new BottomRecommendationTitleViewObject(source);
        }

        @Override
        public BottomRecommendationTitleViewObject[] newArray(int size) {
            return new BottomRecommendationTitleViewObject[size];
        }
    };
}
