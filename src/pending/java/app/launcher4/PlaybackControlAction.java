/*
 * Runs one of five player commands on the owning AppComponent as a coroutine body, chosen by
 * index. Index 0 syncs the player and then pauses it or reapplies the volume. Indexes 1 and 4 stop
 * playback and refresh, 2 only stops, and 3 tears down the player and its audio effect. No body
 * ever suspends; create makes a fresh copy with the same index, and invoke runs that copy at once.
 */
package app.launcher4;

import android.media.audiofx.AudioEffect;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import brirevan.helpers.HomeUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class PlaybackControlAction extends SuspendLambda implements Function2<Object, Object, Object> {

    // Selects which playback action this coroutine runs
    public final int index;

    /**
     * Every body reads and writes this model's player, flags and flows directly.
     */
    public final AppComponent playerModel;

    /**
     * Arity 2 matches the scope and continuation that invoke receives.
     */
    public PlaybackControlAction(AppComponent playerModel, Continuation continuation, int index) {
        super(2, continuation);
        this.index = index;
        this.playerModel = playerModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Indexes 0 to 3 are copied as they are; any other value, including a negative one,
        // becomes 4.
        switch (index) {
            case 0:
                return new PlaybackControlAction(playerModel, continuation, 0);
            case 1:
                return new PlaybackControlAction(playerModel, continuation, 1);
            case 2:
                return new PlaybackControlAction(playerModel, continuation, 2);
            case 3:
                return new PlaybackControlAction(playerModel, continuation, 3);
            default:
                return new PlaybackControlAction(playerModel, continuation, 4);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int action = this.index;
        CoroutineScope scope = (CoroutineScope) obj;
        // The scope is only handed to create, which ignores it.
        Continuation continuation = (Continuation) obj2;
        switch (action) {
            case 0: {
                // For every index except 2, invoke discards what invokeSuspend returns and answers
                // Unit.
                PlaybackControlAction lambda = (PlaybackControlAction) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                PlaybackControlAction lambda = (PlaybackControlAction) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 2:
                // Index 2 passes its body's result through, and that result is null when no player
                // exists.
                return ((PlaybackControlAction) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 3: {
                PlaybackControlAction lambda = (PlaybackControlAction) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                PlaybackControlAction lambda = (PlaybackControlAction) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int action = index;
        Unit result = null;
        switch (action) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Each body first passes the resume value to HomeUtils.throwIfFailure before it
                // touches the player.
                HomeUtils.throwIfFailure(obj);
                AppComponent.syncPlayer(playerModel);
                // While playingFlow is true this pauses and sets paused; when it is false nothing
                // is started, and only the value of volumeFlow is applied again.
                boolean shouldPause = ((Boolean) playerModel.playingFlow.getValue()).booleanValue();
                Player player = playerModel.player;
                if (shouldPause) {
                    if (player != null) {
                        player.pause();
                    }
                    // paused is set even when player is null.
                    playerModel.paused = true;
                } else if (player != null) {
                    player.setVolume(((Number) playerModel.volumeFlow.getValue()).floatValue());
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeUtils.throwIfFailure(obj);
                Player player = playerModel.player;
                if (player != null) {
                    player.stop();
                }
                // After stopping, paused is cleared and the updater refreshed, with or without a
                // player.
                playerModel.paused = false;
                playerModel.updater.refresh();
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeUtils.throwIfFailure(obj);
                Player player = playerModel.player;
                if (player != null) {
                    player.stop();
                    // Unlike index 1, this leaves paused and the updater untouched.
                    result = Unit.INSTANCE;
                }
                return result;
            }
            case 3: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeUtils.throwIfFailure(obj);
                // Teardown runs in this order: audio effect, then player, then the audio-effect
                // control session, and each field is reset so that a second run finds nothing to
                // release.
                AudioEffect audioEffect = playerModel.audioEffect;
                if (audioEffect != null) {
                    audioEffect.release();
                }
                playerModel.audioEffect = null;
                ExoPlayer player = playerModel.player;
                if (player != null) {
                    player.release();
                }
                AppComponent launcherPlayerModel = playerModel;
                launcherPlayerModel.player = null;
                int sessionId = launcherPlayerModel.audioSessionId;
                // A session id of 0 means no session is open, so nothing is closed and the id
                // stays 0.
                if (sessionId != 0) {
                    HomeUtils.closeAudioEffectControl(launcherPlayerModel.context, sessionId);
                    playerModel.audioSessionId = 0;
                }
                playerModel.paused = false;
                playerModel.updater.refresh();
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeUtils.throwIfFailure(obj);
                // Any index above 3 behaves exactly like index 1.
                Player player = playerModel.player;
                if (player != null) {
                    player.stop();
                }
                playerModel.paused = false;
                playerModel.updater.refresh();
                return Unit.INSTANCE;
            }
        }
    }
}
