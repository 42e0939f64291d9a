/*
 * Holds one content image's size, URL, chapter data and file size, and can scale its height to a
 * display width. It travels as a Parcelable whose write and read orders must match field by field.
 */
package com.pridalio.comico.th.ui.detailview.provider;

import android.os.Parcel;
import android.os.Parcelable;

public class DetailImage implements Parcelable{
	private String hashKey = null;
	private int hashId = -1;
	
	public long id;
	public int index;
	public int height;
	public int width;
	public int fullHeight;
	public String url;
	public int titleID = -1;
	public int chapterID = -1;
	public double fileSize = 0;

	public void setId(int no, int count) {
		try {
			// Joins the two numbers as decimal text, so no 12 and count 3 give 123. A negative
			// count such as -1 makes "12-1", which fails to parse and sets id to 0.
			id = Long.parseLong(Integer.toString(no) + Integer.toString(count));
		}catch(NumberFormatException e) {
			id = 0;
		}
	}

	/**
	 * 원래 TotalHeight 구하기 * Get the original TotalHeight
	 * @param width
	 * @param height
	 * @return
	 */
	public int getOrignalHeight(int width, int height) {
		// Reverses getScaleHeight: with this.width 800 and a width of 720 the factor is 0.9, so a
		// height of 1080 maps back to 1200.
		return (int)(height/getScaleFactor(width));
	}

	private float getScaleFactor(int width) {
		float scaleFactor = ((float) (width))/(float)this.width;
		return scaleFactor;
	}

	public String getImageUrl() {
		return url;
	}

	public int getScaleHeight(int width) {
		float scaleFactor = getScaleFactor(width);
		int scaledHeight = (int)((float)height * scaleFactor);
		return scaledHeight;
	}

	public int getHashId(){
		return hashId;
	}
	
	public String getHashKey(){
		return hashKey;
	}
	
	public void setHashKey(String identity) {
		hashKey = identity;
		// hashId follows the key and stays -1 when the key is null.
		hashId = (hashKey==null)? (-1):(hashKey.hashCode());
	}
	
	/* Parcelable */
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// hashKey and hashId are not written, so a copy read back from a parcel has a null key and
		// a hashId of -1.
		dest.writeLong(id);
		dest.writeInt(index);
		dest.writeInt(height);
		dest.writeInt(width);
		dest.writeInt(fullHeight);
		dest.writeString(url);
		dest.writeInt(titleID);
		dest.writeInt(chapterID);
		dest.writeDouble(fileSize);
	}
	
	public static final Parcelable.Creator<DetailImage> CREATOR = new Parcelable.Creator<DetailImage>(){
		@Override
		public DetailImage createFromParcel(Parcel source) {
			DetailImage detailImage = new DetailImage();
			detailImage.id = source.readLong();
			detailImage.index = source.readInt();
			detailImage.height = source.readInt();
			detailImage.width = source.readInt();
			detailImage.fullHeight = source.readInt();
			detailImage.url = source.readString();
			detailImage.titleID = source.readInt();
			detailImage.chapterID = source.readInt();
			detailImage.fileSize = source.readDouble();
			return detailImage;
		}

		@Override
		public DetailImage[] newArray(int size) {
			return new DetailImage[size];
		}
	};
}
