/*
 * Reads the integer noticeNewFlag under the response's data object into flgCode for getFlgCode. If
 * data is missing or the flag can't be read, flgCode keeps its earlier value, 0 by default.
 */
package com.pridalio.comico.th.data;

import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.utils.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public class NewNoticeVO extends BaseVO {
	private int		flgCode;

	public NewNoticeVO(final String json) {
		super.setJSON(json);
	}

	public NewNoticeVO() {
	}

	@Override
	protected void parse() {
		if (jsonobject.has("data")) {
			try {
				JSONObject obj = jsonobject.getJSONObject("data");

				flgCode = obj.getInt("noticeNewFlag");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			DebugLog.e("data nothing");
		}
	}

	public int getFlgCode() {
		return this.flgCode;
	}
}
