/*
 * Plays sound effects and one background-music track through Android MediaPlayer instances, shared
 * through the static instance. Each effect gets its own player, kept in listSound until it
 * completes and is released. The music track lives in mediaBGM, driven by controllBGM or the
 * direct play, pause, reStart and stop methods, with bgmState recording the last play, pause or
 * stop. Stopping the music does not release it at once: it starts timerVolume, whose listener
 * lowers the volume on each tick and releases the player when the count finishes. destroy releases
 * the track and the timer.
 */
package com.pridalio.comico.th.manager;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.pridalio.comico.th.utils.NetworkStater;

import java.io.IOException;
import java.util.ArrayList;

public class SoundManager {

	public static SoundManager instance = new SoundManager();
	public static final int TYPE_SOUND = 0;
	public static final int TYPE_BGM = 1;

	public static final int CONTROLL_START = 0;
	public static final int CONTROLL_PAUSE = 1;
	public static final int CONTROLL_STOP = 2;
	public static final int CONTROLL_WAIT = 3;

	/**
	 * Starts as CONTROLL_WAIT; once it is CONTROLL_STOP, pauseBGM and reStartBGM do nothing until
	 * playBGM sets it back to CONTROLL_START.
	 */
	private int bgmState = CONTROLL_WAIT;
	private MediaPlayer mediaBGM = null;
	/**
	 * Millisecond position saved by pauseBGM and sought back to by reStartBGM.
	 */
	private int playbackPosition = 0;

	private TimerManager.TimerListener updateVolumeListener = new TimerManager.TimerListener() {

		@Override
		public void onUpdate(int currentCount) {

			// Volume falls by 0.02 per tick: count 10 gives (100 - 20) / 100 = 0.8, and count 50
			// gives 0.
			float value = (100 - currentCount * 2) / 100.0f;
			mediaBGM.setVolume(value, value);
		}

		@Override
		public void onComplete(int currentCount) {

			// End of the fade: the track is released and mediaBGM cleared, so the next controllBGM
			// call builds a new player.
			mediaBGM.stop();
			mediaBGM.release();
			mediaBGM = null;
		}
	};

	/**
	 * Fifty counts match the listener's 2 % step, so the last update lands at zero volume.
	 */
	private TimerManager.TimerObject timerVolume = TimerManager.instance.create()
	                                               .setCount( 50 )
	                                               .setDuration( 10 )
	                                               .setListener( updateVolumeListener );

	private ArrayList<MediaPlayer> listSound = new ArrayList<MediaPlayer>();

	private SoundManager() {}

	/**
	 * With a context the player is created and prepared at once by MediaPlayer.create, which
	 * returns null on failure; without one it is prepared asynchronously and starts itself in
	 * onPrepared, and setup errors are only printed, so a player is still returned.
	 */
	private MediaPlayer createPlayer(Context context, String url) {

		MediaPlayer mediaPlayer = null;

		if (context != null) {

			mediaPlayer = MediaPlayer.create(context, Uri.parse(url));
		} else {

			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

				@Override
				public void onPrepared(MediaPlayer mp) {

					if (!mp.isPlaying())
						mp.start();
				}
			});

			try {

				mediaPlayer.setDataSource(url);
				mediaPlayer.prepareAsync(); // might take long! (for buffering, etc)
			}
			catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
			catch (IllegalStateException e) {
				e.printStackTrace();
			}
			catch (IOException e) {
				e.printStackTrace();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}

		return mediaPlayer;
	}

	public void playSound(Context context, String url) {

		// Gives up only when offline and the url equals that exact string.
		if (!NetworkStater.getInstance( context ).isNetworkConnected() && url.equals( "http://" ))
			return;

		MediaPlayer mediaPlayer = createPlayer(context, url);
		if (mediaPlayer == null)
			return;

		if (listSound != null)
			listSound.add(mediaPlayer);

		// Each effect leaves listSound and frees itself when it finishes.
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {

				if (listSound != null)
					listSound.remove(mp);

				mp.stop();
				mp.release();
			}
		});

		try {
			if (!mediaPlayer.isPlaying())
				mediaPlayer.start();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void controllBGM(Context context, String url, int state, boolean loop) {

		// A START with a non-empty url replaces the current track: any fade is halted and the old
		// player released first. Pause or stop calls, or an empty url, keep using the existing
		// player.
		if (mediaBGM != null && !url.equals("") && (state == CONTROLL_START)) {

			if (timerVolume.isRunning)
				timerVolume.stop(false);

			mediaBGM.stop();
			mediaBGM.release();
			mediaBGM = null;
		}

		if (mediaBGM == null) {

			if (!NetworkStater.getInstance( context ).isNetworkConnected() && url.equals( "http://" ))
				return;

			mediaBGM = createPlayer(context, url);
			if (mediaBGM == null)
				return;
			mediaBGM.setLooping( loop );
			// A finished non-looping track is reset rather than released, so mediaBGM stays
			// non-null.
			mediaBGM.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					if (!mp.isLooping())
						mp.reset();
				}
			});
		}

		if (mediaBGM != null) {
			switch (state) {
				case CONTROLL_START:
					playBGM();
					break;

				case CONTROLL_PAUSE:
					pauseBGM();
					break;

				case CONTROLL_STOP:
					stopBGM();
					break;
			}
		}
	}

	public void pauseBGM() {

		if (mediaBGM != null && bgmState != CONTROLL_STOP) {

			bgmState = CONTROLL_PAUSE;

			if (timerVolume.isRunning)
				timerVolume.stop(false);

			// The position is read before pausing so that reStartBGM can seek back to it.
			playbackPosition = mediaBGM.getCurrentPosition();
			mediaBGM.pause();
		}
	}

	public void reStartBGM() {

		if (mediaBGM != null && bgmState != CONTROLL_STOP) {

			if (timerVolume.isRunning)
				timerVolume.stop(false);

			mediaBGM.seekTo(playbackPosition);
			playBGM();
		}
	}

	public void playBGM() {

		if (mediaBGM != null) {

			bgmState = CONTROLL_START;

			// Halting a running fade and restoring full volume lets a START during fade-out resume
			// at normal loudness.
			if (timerVolume.isRunning)
				timerVolume.stop(false);

			mediaBGM.setVolume(1.0f, 1.0f);

			try {
				if (!mediaBGM.isPlaying())
					mediaBGM.start();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void stopBGM() {

		if (mediaBGM != null) {

			bgmState = CONTROLL_STOP;
			try {
				// The fade starts only if the track is playing and no fade is already running; a
				// paused track is marked stopped but kept.
				if (!timerVolume.isRunning && mediaBGM.isPlaying())
					timerVolume.start();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void destroy() {

		if (mediaBGM != null) {

			if (mediaBGM.isPlaying())
				mediaBGM.stop();

			mediaBGM.release();
			mediaBGM = null;
		}

		timerVolume.destroy();
	}
}
