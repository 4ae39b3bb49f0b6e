/*
 * Coroutine bodies acting on a LandatroManager's player, one per variant: 0 ensures a player and
 * pauses it when muted or applies the stored volume, 1 and 4 stop it, clear paused and unduck, 2
 * only stops it, and 3 releases the audio effect and player, nulls both and unducks. create and
 * invoke let the coroutine machinery build a fresh body of the same variant and run it.
 */
package app.launcher;

import kotlin.ResultKt;

import android.media.audiofx.AudioEffect;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body controlling the playback controller's player, with behaviour selected
 * by {@code variant}.
 */
public final class PlayerControlContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
	public final int variant;
	public final LandatroManager playbackController;

	public PlayerControlContinuation(LandatroManager playbackController, Continuation continuation, int variant) {
		super(2, continuation);
		this.variant = variant;
		this.playbackController = playbackController;
	}

	@Override
	public final Continuation create(final Object value, final Continuation continuation) {
		// Every call builds a new instance carrying the same variant; the value argument is not
		// used.
		switch (variant) {
			case 0:
				return new PlayerControlContinuation(playbackController, continuation, 0);
			case 1:
				return new PlayerControlContinuation(playbackController, continuation, 1);
			case 2:
				return new PlayerControlContinuation(playbackController, continuation, 2);
			case 3:
				return new PlayerControlContinuation(playbackController, continuation, 3);
			default:
				return new PlayerControlContinuation(playbackController, continuation, 4);
		}
	}

	@Override
	public final Object invoke(final Object scope, final Object continuation) {
		int variant = this.variant;
		CoroutineScope coroutineScope = (CoroutineScope) scope;
		Continuation cont = (Continuation) continuation;
		// Variants other than 2 discard invokeSuspend's result and yield Unit; variant 2 passes
		// its result through, which is null when there is no player.
		switch (variant) {
			case 0: {
				PlayerControlContinuation body = (PlayerControlContinuation) create(coroutineScope, cont);
				Unit unit = Unit.INSTANCE;
				body.invokeSuspend(unit);
				return unit;
			}
			case 1: {
				PlayerControlContinuation body = (PlayerControlContinuation) create(coroutineScope, cont);
				Unit unit = Unit.INSTANCE;
				body.invokeSuspend(unit);
				return unit;
			}
			case 2:
				return ((PlayerControlContinuation) create(coroutineScope, cont)).invokeSuspend(Unit.INSTANCE);
			case 3: {
				PlayerControlContinuation body = (PlayerControlContinuation) create(coroutineScope, cont);
				Unit unit = Unit.INSTANCE;
				body.invokeSuspend(unit);
				return unit;
			}
			default: {
				PlayerControlContinuation body = (PlayerControlContinuation) create(coroutineScope, cont);
				Unit unit = Unit.INSTANCE;
				body.invokeSuspend(unit);
				return unit;
			}
		}
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		int variant = this.variant;
		Unit stopped = null;
		switch (variant) {
			case 0: {
				// Rethrows when resumed with a failure, before any player work.
				ResultKt.throwOnFailure(result);
				// The player is read only after ensurePlayer returns, so whatever player it leaves
				// is the one paused or adjusted.
				LandatroManager.ensurePlayer(this.playbackController);
				boolean muted = (Boolean) this.playbackController.mutedState.getValue();
				LandatroManager controller = this.playbackController;
				Player player = controller.player;
				if (muted) {
					if (player != null) {
						player.pause();
					}
					// paused becomes true even when there is no player.
					this.playbackController.paused = true;
				} else if (player != null) {
					// Volume is taken from volumeState as a float; e.g. a stored 0.5 sets the
					// player to half volume.
					player.setVolume(((Number) controller.volumeState.getValue()).floatValue());
				}
				return Unit.INSTANCE;
			}
			case 1: {
				ResultKt.throwOnFailure(result);
				Player player = this.playbackController.player;
				if (player != null) {
					player.stop();
				}
				this.playbackController.paused = false;
				this.playbackController.audioPlayer.unduck();
				return Unit.INSTANCE;
			}
			case 2: {
				ResultKt.throwOnFailure(result);
				Player player = this.playbackController.player;
				if (player != null) {
					player.stop();
					stopped = Unit.INSTANCE;
				}
				// Returns Unit only when a player was stopped and null otherwise; paused and
				// ducking are left untouched here.
				return stopped;
			}
			case 3: {
				ResultKt.throwOnFailure(result);
				// The effect is released and cleared before the player, and both fields end up
				// null.
				AudioEffect audioEffect = this.playbackController.audioEffect;
				if (audioEffect != null) {
					audioEffect.release();
				}
				LandatroManager controller = this.playbackController;
				controller.audioEffect = null;
				ExoPlayer player = controller.player;
				if (player != null) {
					player.release();
				}
				LandatroManager released = this.playbackController;
				released.player = null;
				// Releasing also resets paused, as the stop variants do.
				released.paused = false;
				this.playbackController.audioPlayer.unduck();
				return Unit.INSTANCE;
			}
			default: {
				ResultKt.throwOnFailure(result);
				Player player = this.playbackController.player;
				if (player != null) {
					player.stop();
				}
				this.playbackController.paused = false;
				this.playbackController.audioPlayer.unduck();
				return Unit.INSTANCE;
			}
		}
	}
}
