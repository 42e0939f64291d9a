/*
 * A notice entry read from a JSONObject whose keys are cate, docno, title, dispStartDt and
 * targetUrl.
 */
package com.pridalio.comico.th.data;

import com.pridalio.comico.th.core.BaseVO;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeVO extends BaseVO {

	public String category = "";
	public int documentNo = 0;
	public String title = "";
	public String dispStartDate = "";
	public String webviewURL = "";

	public NoticeVO(JSONObject jsonobject) {
		// The fields are read in order. If a key is missing, the exception stops reading there, so
		// earlier fields are kept and later ones stay at "" or 0.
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
