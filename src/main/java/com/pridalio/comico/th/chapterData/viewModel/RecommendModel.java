/*
 * Bundles three lists for the recommendation section (related titles, recommended titles and
 * banner data) so they can be passed through a Parcel as one object. Its Parcel constructor reads
 * the lists back in the order writeToParcel writes them, using each element type's own CREATOR.
 */
package com.pridalio.comico.th.chapterData.viewModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridalio.comico.th.object.recommend.BottomRecommendationTitleViewObject;
import com.pridalio.comico.th.recommendation_solution.data.RecommendationSolutionBannerDetailData;

import java.util.ArrayList;

import lombok.Data;

@Data
public class RecommendModel implements Parcelable {

	/**
	 * The lists start empty, so a model built with the no-argument constructor never holds null
	 * lists.
	 */
	private ArrayList<BottomRecommendationTitleViewObject> relatedList = new ArrayList<>();
	private ArrayList<BottomRecommendationTitleViewObject> recommendList = new ArrayList<>();
	private ArrayList<RecommendationSolutionBannerDetailData> recommendBannerList = new ArrayList<>();

	public RecommendModel() {}

	/**
	 * The order and the CREATOR must match the write side. Reading the banner list first, for
	 * example, would decode title data with the wrong CREATOR.
	 */
	protected RecommendModel(Parcel in) {
		relatedList = in.createTypedArrayList(BottomRecommendationTitleViewObject.CREATOR);
		recommendList = in.createTypedArrayList(BottomRecommendationTitleViewObject.CREATOR);
		recommendBannerList = in.createTypedArrayList(RecommendationSolutionBannerDetailData.CREATOR);
	}

	public static final Creator<RecommendModel> CREATOR = new Creator<RecommendModel>() {
		@Override
		public RecommendModel createFromParcel(Parcel in) {
			return new RecommendModel(in);
		}

		@Override
		public RecommendModel[] newArray(int size) {
			return new RecommendModel[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeTypedList stores each list's size and then its elements, so a null list is written
		// as a marker and reads back as null, not as an empty list.
		dest.writeTypedList(relatedList);
		dest.writeTypedList(recommendList);
		dest.writeTypedList(recommendBannerList);
	}
}
