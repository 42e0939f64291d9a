/*
 * Activity base that, when the subclass's isObser returns true, registers in onCreate with the
 * observable from BaseVO.getClearStackObs and finishes itself on any notification. onDestroy
 * always deregisters, which changes nothing if the activity was never added.
 */
package com.pridalio.comico.th.ui.activity;

import android.os.Bundle;

import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.ui.common.activity.BaseActionBarActivity;
import com.pridalio.comico.th.ui.common.activity.Pages;

import java.util.Observable;
import java.util.Observer;

public abstract class ObserBaseActivity extends BaseActionBarActivity implements Observer {
	@Override
	public void update(final Observable observable, final Object data) {
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BaseVO.getClearStackObs().deleteObserver(this);
	}

	@Override
	protected void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
		if(this.isObser()) {
			BaseVO.getClearStackObs().addObserver(this);
		}
	}


	@Override
	public Pages getCurrentMenu() {
		return null;
	}

	/**
	 * Called during onCreate right after super, so the answer cannot depend on state the subclass
	 * sets later.
	 */
	protected abstract boolean isObser();
}
