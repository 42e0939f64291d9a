/*
 * Carries a purchase result split into succeeded and failed PurchaseVO lists.
 */
package com.pridalio.comico.th.object;

import com.pridalio.comico.th.data.PurchaseVO;

import java.util.ArrayList;

public class PurchaseResponse extends BaseObject {
	private ArrayList<PurchaseVO> failList;
	private ArrayList<PurchaseVO> successList;

	public ArrayList<PurchaseVO> getSuccessList() {
		// Null becomes a new empty list here, while getFailList returns its field as it is.
		return successList == null? new ArrayList<>() : successList;
	}

	public ArrayList<PurchaseVO> getFailList() {
		return failList;
	}
}
