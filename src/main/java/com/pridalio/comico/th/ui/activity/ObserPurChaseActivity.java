/*
 * Applies the same register-in-onCreate, finish-on-notification, deregister-in-onDestroy pattern
 * to ArticlePurchaseActivity subclasses, gated by isObser.
 */
package com.pridalio.comico.th.ui.activity;

import android.os.Bundle;

import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.ui.common.activity.Pages;

import java.util.Observable;
import java.util.Observer;

public abstract class ObserPurChaseActivity extends ArticlePurchaseActivity implements Observer {
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isObser()) {
			BaseVO.getClearStackObs().addObserver(this);
		}
	}
	
	@Override
	public void update(final Observable observable, final Object data) {
		// Both the observable and the data are ignored, so any notification closes the activity.
		finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		BaseVO.getClearStackObs().deleteObserver(this);
	}

	@Override
	public Pages getCurrentMenu() {
		return null;
	}
	
	protected abstract boolean isObser();
}
