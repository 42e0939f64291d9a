/*
 * Reads the gift-status JSON, copies its new-gift flag and unreceived gift count into Utils, and
 * returns the flag.
 */
package com.pridalio.comico.th.parser;

import com.pridalio.comico.th.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftEventParser {

	/**
	 * @param response
	 * @return isNewGift
	 */
	public static boolean parseGiftEvent(String response) throws JSONException {
		boolean isNewGiftMsg = false;
		JSONObject jsonObject = new JSONObject(response);
		// Without a data key, nothing is stored and false is returned; getBoolean and getInt throw
		// JSONException when their keys are missing.
		if(jsonObject.has("data")) {
			JSONObject data = jsonObject.optJSONObject("data");
			isNewGiftMsg = data.getBoolean("hasNewGift");
			int giftCount = data.getInt("unreceivedGifts");
			
			// Store the new-gift flag and the number of unreceived gifts
			if ( isNewGiftMsg ) {
				isNewGiftMsg = true;
				Utils.setIsNewGift(isNewGiftMsg);
				Utils.setGiftCount(giftCount);
			} else {
				Utils.setIsNewGift(false);
				Utils.setGiftCount(giftCount);
			}
		}
		
		return isNewGiftMsg;
	}

}
