/*
 * Describes a single banner, filled by Gson from the server's keys: its image, its text and button
 * styling, the target it opens and the parameters for that target. Lombok's @Data generates the
 * accessors, and the adapter uses them to route taps. The object can cross a Parcel, where
 * writeToParcel and the Parcel constructor must handle the sixteen fields in exactly the same
 * order. Each enum is encoded as its ordinal.
 */
package com.pridalio.comico.th.recommendation_solution.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.pridalio.comico.th.enums.EnumDisplayType;
import com.pridalio.comico.th.enums.EnumTargetType;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class RecommendationSolutionBannerDetailData implements Parcelable, Serializable {

    @SerializedName("platform")
    private String platform;

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("hideButton")
    private int hideButton;

    @SerializedName("color")
    private String color;

    @SerializedName("textButton")
    private String textButton;

    @SerializedName("appearOption")
    private String appearOption;

    @SerializedName("urlTarget")
    private EnumTargetType urlTarget;

    private EnumDisplayType type;

    @SerializedName("urlParameter1")
    private String urlParameter1;

    @SerializedName("urlParameter2")
    private String getUrlParameter2;

    @SerializedName("linePosition")
    private List<String> lineData;

    @SerializedName("memo")
    private String memo;

    /**
     * The adapter switches on this field for TITLE and PACKAGE, and a null value there ends in the
     * adapter's catch.
     */
    @SerializedName("targetObjectType")
    private EnumDisplayType targetObjectType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.platform);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.hideButton);
        dest.writeString(this.color);
        dest.writeString(this.textButton);
        dest.writeString(this.appearOption);
        // Enums are stored as ordinals, with -1 for null. For example, a null urlTarget writes -1
        // and reads back as null, while a value with ordinal 2 reads back as
        // EnumTargetType.values()[2]. Reordering the enum constants changes what a stored ordinal
        // decodes to.
        dest.writeInt(this.urlTarget == null ? -1 : this.urlTarget.ordinal());
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.urlParameter1);
        dest.writeString(this.getUrlParameter2);
        // writeStringList and createStringArrayList are used as a pair, so a null lineData comes
        // back as null rather than as an empty list.
        dest.writeStringList(this.lineData);
        dest.writeString(this.memo);
        dest.writeInt(this.targetObjectType != null ? this.targetObjectType.ordinal() : -1);
    }

    public RecommendationSolutionBannerDetailData() {
    }

    protected RecommendationSolutionBannerDetailData(Parcel in) {
        this.platform = in.readString();
        this.id = in.readInt();
        this.name = in.readString();
        this.description = in.readString();
        this.imageUrl = in.readString();
        this.hideButton = in.readInt();
        this.color = in.readString();
        this.textButton = in.readString();
        this.appearOption = in.readString();
        int tmpUrlTarget = in.readInt();
        // These reads mirror the write order above, and an ordinal outside the enum's range would
        // throw ArrayIndexOutOfBoundsException.
        this.urlTarget = tmpUrlTarget == -1 ? null : EnumTargetType.values()[tmpUrlTarget];
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : EnumDisplayType.values()[tmpType];
        this.urlParameter1 = in.readString();
        this.getUrlParameter2 = in.readString();
        this.lineData = in.createStringArrayList();
        this.memo = in.readString();
        int tmpTargetObjectType = in.readInt();
        this.targetObjectType = tmpTargetObjectType == -1 ? null : EnumDisplayType.values()[tmpTargetObjectType];
    }

    public static final Parcelable.Creator<RecommendationSolutionBannerDetailData> CREATOR = new Parcelable.Creator<RecommendationSolutionBannerDetailData>() {
        @Override
        public RecommendationSolutionBannerDetailData createFromParcel(Parcel source) {
            return new RecommendationSolutionBannerDetailData(source);
        }

        @Override
        public RecommendationSolutionBannerDetailData[] newArray(int size) {
            return new RecommendationSolutionBannerDetailData[size];
        }
    };
}
