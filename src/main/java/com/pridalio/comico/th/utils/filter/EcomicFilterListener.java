/*
 * Callback that receives the selected item index when a filter changes.
 */
package com.pridalio.comico.th.utils.filter;

public interface EcomicFilterListener {

	void onFilterChange(int currentItem);
	
}
