/*
 * Declares a broadcast receiver whose onReceive has an empty body, so every broadcast it receives
 * is ignored.
 */
package com.pridalio.comico.th;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SoundlyReceiver extends BroadcastReceiver {

	private static final String TAG = SoundlyReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
