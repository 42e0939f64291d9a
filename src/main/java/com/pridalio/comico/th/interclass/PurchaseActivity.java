/*
 * Purchase callbacks: buying or renting coins by target index, using tickets by count, and buying
 * points.
 */
package com.pridalio.comico.th.interclass;

public interface PurchaseActivity {
	public void onPurchaseCoin(int targetIndex);

	public void onRentCoin(int targetIndex);

	public void onUseTicket(int ticketCount);

	public void onPurchasePoint();

}
