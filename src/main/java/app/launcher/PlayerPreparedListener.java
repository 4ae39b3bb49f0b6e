/*
 * Handles a MediaPlayer finishing preparation for an AudioPlayer: kind 0 starts the main track
 * once audio focus is granted, and every other kind chains the prepared player behind the current
 * one via setNextMediaPlayer.
 */
package app.launcher;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * {@link MediaPlayer.OnPreparedListener} whose behaviour is selected by {@code kind}.
 */
public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
	public final int kind;
	public AudioPlayer musicPlayer;

	public PlayerPreparedListener(int kind) { this.kind = kind; }

	@Override
	public final void onPrepared(final MediaPlayer player) {
		switch (kind) {
			case 0: {
				AudioPlayer self = musicPlayer;
				int focus = self.audioManager.requestAudioFocus(self.focusRequest);

				// Without granted focus nothing starts; the player stays prepared but idle.
				if (   focus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {

					if (  self.suspended) {
						// Stay paused but keep the player ready for when resume() is called
						player.start();
						player.pause();
						self.resumePending = true;
					} else {
						player.start();
						// The following track is queued only after a real start, never while
						// suspended.
						self.prepareNext();
					}
				}
				return;
			}

			case 1: {
				MediaPlayer mainPlayer = musicPlayer.currentPlayer;
				if (mainPlayer != null) {
					mainPlayer.setNextMediaPlayer(player);
				}
				return;
			}

			default: {
				MediaPlayer mainPlayer = musicPlayer.currentPlayer;
				if (mainPlayer != null) {
					mainPlayer.setNextMediaPlayer(player);
				}
				return;
			}
		}

	}
}
