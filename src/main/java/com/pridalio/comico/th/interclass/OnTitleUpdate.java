/*
 * Callback asking the implementer to refresh the title of the tab given by the int argument.
 */
package com.pridalio.comico.th.interclass;

public interface OnTitleUpdate {
	public void updateTabTitle(final int Tab);
	
}
