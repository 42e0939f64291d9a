/*
 * Holds one recommendation banner section that Gson parses from the "_type", "title" and "list"
 * keys, with Lombok's @Data supplying accessors, equals, hashCode and toString. The section can
 * also travel through a Parcel, and the write and read sides must keep the same field order.
 */
package com.pridalio.comico.th.recommendation_solution.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class RecommendationSolutionBannerData implements Parcelable {
    @SerializedName("_type")
    private String type;

    @SerializedName("title")
    private String title;

    @SerializedName("list")
    private List<RecommendationSolutionBannerDetailData> bannerDetailDataList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.title);
        // Each element is written with writeList, so the constructor below must read the list with
        // a class loader that can find RecommendationSolutionBannerDetailData.
        dest.writeList(this.bannerDetailDataList);
    }

    public RecommendationSolutionBannerData() {
    }

    protected RecommendationSolutionBannerData(Parcel in) {
        this.type = in.readString();
        this.title = in.readString();
        // A new list is always created before reading, so bannerDetailDataList is never null after
        // unparceling.
        this.bannerDetailDataList = new ArrayList<RecommendationSolutionBannerDetailData>();
        in.readList(this.bannerDetailDataList, RecommendationSolutionBannerDetailData.class.getClassLoader());
    }

    public static final Parcelable.Creator<RecommendationSolutionBannerData> CREATOR = new Parcelable.Creator<RecommendationSolutionBannerData>() {
        @Override
        public RecommendationSolutionBannerData createFromParcel(Parcel source) {
            return new RecommendationSolutionBannerData(source);
        }

        @Override
        public RecommendationSolutionBannerData[] newArray(int size) {
            return new RecommendationSolutionBannerData[size];
        }
    };
}
