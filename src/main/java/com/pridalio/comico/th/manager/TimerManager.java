package com.pridalio.comico.th.manager;

import android.os.Handler;
import android.os.Looper;

/**
 * Builds timers that tick count times, one tick every duration ms, on the main thread. Each tick
 * reports onUpdate with the ticks so far; the last one is followed by onComplete.
 */
public class TimerManager {

	public static TimerManager instance = new TimerManager();

	private TimerManager() {

		// instance is still null while its own initializer runs, so only a second construction
		// throws.
		if (instance != null)
			throw new Error( "Singleton double-instantiation, should never happen!" );
	}

	public TimerObject create() {

		return new TimerObject();
	}

	/**
	 * Every callback defaults to a no-op, so callers override only what they use.
	 */
	public static class TimerListener {

		public void onUpdate(int currentCount) {
		}

		public void onComplete(int currentCount) {
		}
	}

	public class TimerObject {

		private final Handler handler = new Handler( Looper.getMainLooper() );
		private TimerListener listener = new TimerListener();
		private long duration = 1000;
		private int count = 1;
		private int currentCount = 0;

		public boolean isRunning = false;

		private final Runnable tick = new Runnable() {

			public void run() {

				if (!isRunning)
					return;

				currentCount++;
				listener.onUpdate( currentCount );

				if (currentCount >= count)
					stop( true );
				else
					handler.postDelayed( this, duration );
			}
		};

		private TimerObject() {
		}

		public TimerObject setCount(int value) {

			count = value;

			return this;
		}

		public TimerObject setDuration(long value) {

			duration = value;

			return this;
		}

		public TimerObject setListener(TimerListener value) {

			listener = value;

			return this;
		}

		/**
		 * Starts again from the first tick; a run in progress is dropped without onComplete.
		 */
		public TimerObject start() {

			stop( false );
			currentCount = 0;
			isRunning = true;
			handler.postDelayed( tick, duration );

			return this;
		}

		public TimerObject start(long delay) {

			duration = delay;

			return start();
		}

		/**
		 * isComplete reports onComplete with the ticks so far. isRunning is already false then, so
		 * the listener may start the timer again.
		 */
		public TimerObject stop(boolean isComplete) {

			handler.removeCallbacks( tick );
			isRunning = false;

			if (isComplete)
				listener.onComplete( currentCount );

			return this;
		}

		public void destroy() {

			stop( false );
			listener = new TimerListener();
		}
	}
}
