/*
 * Kind 0 chains the prepared player after the MediaPlayer held in target; any other kind treats
 * target as a MusicManager and either starts and immediately pauses when muted, or starts and
 * calls applyVolume from 0.0 to its targetVolume.
 */
package app.launcher;

import android.media.MediaPlayer;
import android.util.Log;

import app.core2.MusicManager;

/**
 * {@link MediaPlayer.OnPreparedListener} whose behaviour is selected by {@code kind}.
 */
public final class TrackPreparedListener implements MediaPlayer.OnPreparedListener {
	public final int kind;
	public Object target;

	public TrackPreparedListener(int kind) { this.kind = kind; }

	@Override
	public final void onPrepared(final MediaPlayer player) {
		// target must match the kind: a MediaPlayer for 0, a MusicManager otherwise, or the cast
		// throws.
		switch (kind) {
			case 0:
				((MediaPlayer) target).setNextMediaPlayer(player);
				return;
			default: {
				MusicManager self = (MusicManager) target;

				Log.d("MusicManager", "Track prepared, starting playback");

				if (self.muted) {
					// Immediately pause since we're muted
					player.start();
					player.pause();
					self.pausedByMute = true;
					Log.d("MusicManager", "Track prepared while muted - paused immediately");
				} else {
					player.start();
					self.applyVolume(0.0F, self.targetVolume, null);
				}
				return;
			}
		}
	}
}
