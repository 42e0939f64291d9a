/*
 * Returns the verify data. When none was parsed it stores a new VerifyData, so every later call
 * gets that same object.
 */
package com.pridalio.comico.th.object;

public class VerifyResponse extends BaseObject {
	private VerifyData data;

	public VerifyData getData() {
		if (data == null){
			data = new VerifyData();
		}
		return data;
	}

}
