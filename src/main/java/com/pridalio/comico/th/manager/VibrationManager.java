/*
 * Starts or cancels device vibration through a lazily created singleton, fetching the system
 * Vibrator from the given Context on each call; vibe runs the motor for timeout milliseconds and
 * stop cancels it.
 */
package com.pridalio.comico.th.manager;

import android.content.Context;
import android.os.Vibrator;

public class VibrationManager {

	public static VibrationManager instance = null;

	public static VibrationManager getInstance() {
		if (instance == null)
			instance = new VibrationManager();

		return instance;
	}

	private Vibrator vibe;

	private VibrationManager() {

		if (instance != null)
			throw new Error( "Singleton double-instantiation, should never happen!" );
	}

	public void vibe(Context context, long timeout) {
		vibe = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
		vibe.vibrate(timeout);
	}

	public void stop(Context context) {
		vibe = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
		vibe.cancel();
	}
}
