/*
 * Fixes AbstractAjaxCallback's second type parameter to AjaxCallback<T>, giving a concrete
 * callback that can be created directly.
 */
package com.pridalio.android.paycoid.external.androidquery.callback;

/**
 * Concrete implementation of AbstractAjaxCallback.
 */

public class AjaxCallback<T> extends AbstractAjaxCallback<T, AjaxCallback<T>> {
	
	public AjaxCallback(){
		
	}

}
