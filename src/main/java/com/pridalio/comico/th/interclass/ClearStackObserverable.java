/*
 * Observable whose clearStack notifies all registered observers; setChanged must come first,
 * because otherwise notifyObservers does nothing.
 */
package com.pridalio.comico.th.interclass;

import java.util.Observable;

public class ClearStackObserverable extends Observable {
	public void clearStack() { 
		setChanged();
		notifyObservers();
	}
}
