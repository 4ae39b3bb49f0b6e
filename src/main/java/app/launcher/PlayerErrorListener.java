package app.launcher;

import android.media.MediaPlayer;

/**
 * {@link MediaPlayer.OnErrorListener} that reports every error as handled.
 */
public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
	/**
	 * Returning true means MediaPlayer does not also call its OnCompletionListener for this error.
	 */
	@Override
	public final boolean onError(final MediaPlayer player, final int what, final int extra) {
		return true; // Handle error, don't crash
	}
}
