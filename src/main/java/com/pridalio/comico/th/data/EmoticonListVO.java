/*
 * Holds the emoticon catalogue that Gson reads from the list key; each entry carries an id, small
 * and large image URLs and a description. EmoticonInfo is Parcelable so single entries can be
 * passed between Android components.
 */
package com.pridalio.comico.th.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.pridalio.comico.th.core.BaseVO;

public class EmoticonListVO extends BaseVO {

	@SerializedName("list")
	private EmoticonInfo[] emoticonList;

	public int getCount() {
		// Expects the list to have been filled; getItemAt returns null for any index outside 0 to
		// count - 1.
		return emoticonList.length;
	}

	public EmoticonInfo getItemAt(int index) {
		if (index < 0 || index >= emoticonList.length) {
			return null;
		}
		return emoticonList[index];
	}

	public static class EmoticonInfo implements Parcelable {
		@SerializedName("id")
		public int id;
		@SerializedName("filepath108")
		public String smallImageUrl;
		@SerializedName("filepath204")
		public String largeImageUrl;
		@SerializedName("description")
		public String desc;

		public EmoticonInfo() {
		}

		protected EmoticonInfo(Parcel in) {
			// Reads fields in the exact order writeToParcel writes them; changing one order
			// without the other scrambles the values.
			id = in.readInt();
			smallImageUrl = in.readString();
			largeImageUrl = in.readString();
			desc = in.readString();
		}

		@Override
		public void writeToParcel(Parcel parcel, int i) {
			parcel.writeInt(id);
			parcel.writeString(smallImageUrl);
			parcel.writeString(largeImageUrl);
			parcel.writeString(desc);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public static final Parcelable.Creator<EmoticonInfo> CREATOR = new Parcelable.Creator<EmoticonInfo>() {
			@Override
			public EmoticonInfo createFromParcel(Parcel parcel) {
				return new EmoticonInfo(parcel);
			}

			@Override
			public EmoticonInfo[] newArray(int i) {
				return new EmoticonInfo[i];
			}
		};
	}
}
