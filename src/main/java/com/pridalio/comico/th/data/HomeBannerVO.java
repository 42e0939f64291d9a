/*
 * Builds the home banner list from a JSON response: it walks data.list, picks the first group
 * whose groupId is 0 and turns each entry of that group's own list into a BannerDataVO. No data
 * key, no such group or a JSONException all leave an empty array.
 */
package com.pridalio.comico.th.data;

import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.utils.DebugLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeBannerVO extends BaseVO {
	BannerDataVO[] mBannerData;

	public HomeBannerVO(final String json) {
		// Set before setJSON so the field holds an empty array, not null, whatever that call does.
		mBannerData = new BannerDataVO[0];
		super.setJSON(json);
	}

	private void parse(final JSONObject json) {
		DebugLog.v("HomeBannerVO parsing");
		// Reads the inherited jsonobject; the json argument is not used.
		if (!this.jsonobject.has("data")) {
			mBannerData = new BannerDataVO[0];
			return;
		} // if

		try {
			JSONObject t = this.jsonobject.getJSONObject("data");
			JSONArray tt = t.getJSONArray("list");
			JSONObject group = null;
			for (int i = 0; i < tt.length(); i++) {
				t = tt.getJSONObject(i);
				// With list [{groupId:1},{groupId:0,list:[a,b]}] the second entry wins and two
				// banners are built.
				if (t.getInt("groupId") == 0) {
					group = t;
					break;
				} // if
			} // for

			if (group == null) {
				mBannerData = new BannerDataVO[0];
				return;
			} // if

			tt = group.getJSONArray("list");
			int nCount = tt.length();
			mBannerData = new BannerDataVO[nCount];
			for (int idx = 0; idx < nCount; idx++) {
				mBannerData[idx] = new BannerDataVO(tt.getJSONObject(idx));
			} // for
		} catch (JSONException e) {
			e.printStackTrace();
			// A failure midway through the loop also replaces the partly filled array with an
			// empty one.
			mBannerData = new BannerDataVO[0];
		} // try - catch
	} // parse

	@Override
	protected void parse() {
		parse(this.jsonobject);
	} // parse

	public BannerDataVO[] getData() {
		return mBannerData;
	} // getData
}
