package app.launcher;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import java.lang.invoke.VarHandle;

/**
 * {@link MediaPlayer.OnPreparedListener} that starts a prepared track and queues the next one.
 */
public final class MusicPreparedListener implements MediaPlayer.OnPreparedListener {
	public AudioPlayer musicPlayer;
	public Uri trackUri;

	@Override
	public final void onPrepared(final MediaPlayer player) {
		AudioPlayer musicPlayer = this.musicPlayer;
		Uri trackUri = this.trackUri;
		// Without granted focus the prepared player is never started and no next track is queued.
		if (musicPlayer.audioManager.requestAudioFocus(musicPlayer.focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
			if (musicPlayer.suspended) {
				// Stay paused but keep the player ready for when resume() is called
				player.start();
				player.pause();
				musicPlayer.resumePending = true;
				return;
			}
			// A second player for the same trackUri is prepared. Once ready, it is chained as this
			// player's next one, so the track repeats.
			MediaPlayer temp = musicPlayer.createSinglePlayer(trackUri);
			TrackPreparedListener listener = new TrackPreparedListener(0);
			listener.target = player;
			VarHandle.storeStoreFence();
			temp.setOnPreparedListener(listener);
			temp.prepareAsync();
			musicPlayer.nextPlayer = temp;
			player.start();
		}
	}
}
