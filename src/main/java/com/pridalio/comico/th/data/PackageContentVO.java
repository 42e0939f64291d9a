/*
 * Describes a purchasable title package read from JSON: the title id and name, a content level,
 * and chapters keyed by id. fromJSONObject is the public entry point. It returns null for JSON
 * without an "id" and for a chapter list that cannot be read.
 */
package com.pridalio.comico.th.data;

import android.util.SparseArray;

import com.pridalio.comico.th.enums.EnumLevelType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackageContentVO {

	public class Chapter {
		public int mChapterId;
		public String mChapterName;
		public boolean mRent;
		public boolean mPurchased;

		private Chapter() {
		}

		/**
		 * Each missing key falls back to a default: id 0, name "", and false for both flags.
		 */
		Chapter(JSONObject json) {
			this();
			mChapterId = json.optInt("articleId", 0);
			mChapterName = json.optString("articleName", "");
			mRent = json.optBoolean("articleRentalFlag", false);
			mPurchased = json.optBoolean("articleCollectionFlag", false);
		}

		Chapter(int chapterId) {
			this();
			mChapterId = chapterId;
		}
	}

	public EnumLevelType contentType = EnumLevelType.WEBTOON;
	/**
	 * Maps chapter id to chapter; the constructor fills it with chapters that carry only an id.
	 */
	public SparseArray<Chapter> mChapters = new SparseArray<Chapter>();
	public boolean mRent = false;
	public boolean mPurchased = false;
	public int mTitleId;
	public String mTitleName;

	private PackageContentVO() {
	}

	public PackageContentVO(JSONObject json) throws JSONException {
		this();
		mTitleId = json.optInt("id", 0);
		mTitleName = json.optString("name", "");
		JSONArray jaChapter = json.optJSONArray("chapterIdList");

		if (jaChapter != null) {
			for (int i = 0; i < jaChapter.length(); i++) {
				// getInt throws JSONException for a non-numeric entry, which aborts the
				// constructor.
				Chapter item = new Chapter(jaChapter.getInt(i));
				// SparseArray.append falls back to put for keys that are not increasing, so a
				// repeated id keeps only the last chapter.
				mChapters.append(item.mChapterId, item);
			}
		}
		contentType = EnumLevelType.getEnumByTag(json.optString("level"));
	}

	public static PackageContentVO fromJSONObject(JSONObject json) {
		// Without "id" the method returns null before any parsing is tried.
		if (!json.has("id"))
			return null;
		try {
			return new PackageContentVO(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
