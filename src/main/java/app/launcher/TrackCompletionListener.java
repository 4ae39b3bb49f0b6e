/*
 * When a track finishes, releases the current player, promotes the queued next player to current,
 * and unless suspended prepares another player for the same trackUri whose prepared callback
 * chains it behind the new current one. This keeps one player playing and one queued.
 */
package app.launcher;

import kotlin.ResultKt;

import android.media.MediaPlayer;
import android.net.Uri;

import java.lang.invoke.VarHandle;
import kotlin.Unit;
import kotlin.Result;

/**
 * {@link MediaPlayer.OnCompletionListener} that swaps in the next player and prepares another.
 */
public final class TrackCompletionListener implements MediaPlayer.OnCompletionListener {
	public AudioPlayer musicPlayer;
	public Uri trackUri;

	@Override
	public final void onCompletion(final MediaPlayer completedPlayer) {
		AudioPlayer musicPlayer = this.musicPlayer;
		Uri trackUri = this.trackUri;
		MediaPlayer mainPlayer = musicPlayer.currentPlayer;
		if (mainPlayer != null) {
			Object releaseResult;
			// Any failure from release is caught and discarded, so the swap below still happens.
			try {
				mainPlayer.release();
				releaseResult = Unit.INSTANCE;
			} catch (Throwable e) {
				releaseResult = ResultKt.createFailure(e);
			}
			Result.constructor_impl(releaseResult);
		}

		musicPlayer.currentPlayer = musicPlayer.nextPlayer;
		musicPlayer.nextPlayer = null;

		// While suspended, nextPlayer stays null after the swap.
		if (!musicPlayer.suspended) {
			MediaPlayer nextNext = musicPlayer.createSinglePlayer(trackUri);
			PlayerPreparedListener listener = new PlayerPreparedListener(2);
			listener.musicPlayer = musicPlayer;
			VarHandle.storeStoreFence();
			nextNext.setOnPreparedListener(listener);
			nextNext.prepareAsync();

			musicPlayer.nextPlayer = nextNext;
		}
	}
}
