package com.pridalio.android.analytics.model;

import com.pridalio.android.analytics.common.utils.JsonUtils;

import java.util.Map;

/**
 * 
 * This is a request data model.
 *
 */
public class RequestData {

	/** Class Name */
	static final String TAG = RequestData.class.getSimpleName();

	/**  시퀀스 번호 */
	int mId;

	/** JSON 문자열 */
	String mJsonData;

	/**
	 * 시퀀스 번호 지정.
	 * @param id 시퀀스 번호
	 */
	public void setId(int id) {
		// Set from the seq_id column when read back from the database; deleteLog matches rows on
		// this value.
		mId = id;
	}

	/**
	 * 시퀀스 번호 얻기
	 * @return id 시퀀스 번호
	 */
	public int getId() {
		return mId;
	}

	/**
	 * JSON 문자열 얻기.
	 * @return JSON 문자열
	 */
	public String getJsonData() {
		return mJsonData;
	}

	/**
	 * JSON 문자열 지정
	 * @param jsonData JSON 문자열
	 */
	public void setJsonData(String jsonData) {
		if (mJsonData != jsonData) {
			mJsonData = null;
		}
		mJsonData = jsonData;
	}

	/**
	 * Map type의 데이터를 JSONObject type의 데이터로 인스턴스를 생성한다.
	 * @param data Map 타입 데이터
	 * @return JSONObject type 데이터를 가진 인스턴스
	 */
	public static RequestData createWithMapData(Map<?, ?> data) {
		RequestData result = new RequestData();
		// The map is serialized once, here; the instance keeps only the resulting string, so later
		// changes to the map do not reach it.
		result.setJsonData(JsonUtils.mapToJson(data).toString());
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {

		StringBuffer sb = new StringBuffer();
		sb.append("\njson : \n");
		sb.append(JsonUtils.getPrettyJson(mJsonData));
		sb.append("\n");

		return sb.toString();
	}
}
