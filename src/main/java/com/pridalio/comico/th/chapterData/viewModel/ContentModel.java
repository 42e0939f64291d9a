/*
 * Parcel order is url, width, height, then html, and the Parcel constructor reads them in that
 * order. Both sides must change together, or values land in the wrong fields.
 */
package com.pridalio.comico.th.chapterData.viewModel;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * One piece of a chapter's content for the viewer: an image (url, width, height) or a novel's html.
 */
@Data
public class ContentModel implements Parcelable {

	private String url;
	private int width;
	private int height;
	private String html;

	public ContentModel() {}

	/**
	 * Reads strictly in writeToParcel's order; a null string written there comes back as null.
	 */
	protected ContentModel(Parcel in) {
		url = in.readString();
		width = in.readInt();
		height = in.readInt();
		html = in.readString();
	}

	public static final Creator<ContentModel> CREATOR = new Creator<ContentModel>() {
		@Override
		public ContentModel createFromParcel(Parcel in) {
			return new ContentModel(in);
		}

		@Override
		public ContentModel[] newArray(int size) {
			return new ContentModel[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The same order as the Parcel constructor.
		dest.writeString(url);
		dest.writeInt(width);
		dest.writeInt(height);
		dest.writeString(html);
	}
}
