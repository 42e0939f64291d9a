/*
 * Parses a notice list response: it reads lastDocno and each entry of data.list into NoticeVO
 * objects, which callers fetch by index.
 */
package com.pridalio.comico.th.data;

import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.utils.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeListVO extends BaseVO {
	private NoticeVO[]		listNotice;
	private int				totalCount	= 0;
	private int				lastDocno;

	public NoticeListVO() {
	}

	public NoticeListVO(final String json) {
		super.setJSON(json);
	}

	@Override
	protected void parse() {
		DebugLog.v("NoticeListVO parsing");
		if (jsonobject.has("data")) {
			try {
				// Replaces the inherited jsonobject with the object this call returns, so later
				// reads use it.
				jsonobject = BaseVO.loopJSONObject(jsonobject, "data");

				jsonarray = jsonobject.getJSONArray("list");
				// totalCount and listNotice are set only after lastDocno and every entry are read.
				lastDocno = jsonobject.getInt("lastDocno");

				final NoticeVO[] list = new NoticeVO[jsonarray.length()];
				for (int i = 0; i < jsonarray.length(); i++) {
					list[i] = new NoticeVO(jsonarray.getJSONObject(i));
				}
				listNotice = list;
				totalCount = list.length;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public int getTotalCount() {
		return totalCount;
	}

	public int getLastDocno() {
		return lastDocno;
	}

	public NoticeVO getNoticeVO(final int index) {
		// Returns null for a negative index, an index past the end, or before any list was parsed;
		// with three notices, index 3 gives null.
		if (index < 0 || listNotice == null || index > listNotice.length - 1) {
			return null;
		}

		return listNotice[index];
	}

	/**
	 * Inner, not static, so each instance belongs to a NoticeListVO.
	 */
	public class NoticeVO extends BaseVO {
		public String	category		= "";
		public int		documentNo		= 0;
		public String	title			= "";
		public String	dispStartDate	= "";
		public String	webviewURL		= "";

		public NoticeVO(JSONObject jsonobject) {
			// The first missing key stops reading: if title is absent, category and documentNo are
			// set while the later fields stay empty.
			try {
				category = jsonobject.getString("cate");
				documentNo = jsonobject.getInt("docno");
				title = jsonobject.getString("title");
				dispStartDate = jsonobject.getString("dispStartDt");
				webviewURL = jsonobject.getString("targetUrl");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
