/*
 * Coroutine lambda that applies a volume to the runner's media3 Player. A volume of exactly zero
 * pauses the player and records in wasPlaying that it had been playing. Any other volume is
 * applied, and playback resumes only if such a pause was recorded. invoke builds a fresh copy
 * through create and runs it immediately, returning Unit.
 */
package app.launcher;

import kotlin.ResultKt;

import androidx.media3.common.Player;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FocusRequestEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final EsdeCleanupRunner runner;

    public final float volume;

    public FocusRequestEffect(EsdeCleanupRunner esdeCleanupRunner, float f6, Continuation continuation) {
        super(2, continuation);
        this.runner = esdeCleanupRunner;
        this.volume = f6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FocusRequestEffect focusRequestEffect = (FocusRequestEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        focusRequestEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FocusRequestEffect(this.runner, this.volume, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        EsdeCleanupRunner esdeCleanupRunner = this.runner;
        Player player = esdeCleanupRunner.mediaPlayer;
        if (player != null) {
            float f6 = this.volume;
            // Only an exact 0.0f pauses; any small positive value just sets the volume.
            if (f6 == 0.0f) {
                boolean playing = player.isPlaying();
                player.pause();
                // wasPlaying is set only if the player was actually playing, so pausing an already
                // paused player never causes a later automatic play.
                if (playing) {
                    esdeCleanupRunner.wasPlaying = true;
                }
            } else if (esdeCleanupRunner.wasPlaying) {
                esdeCleanupRunner.wasPlaying = false;
                // Volume is applied before play so the resumed track starts at the new level.
                player.setVolume(f6);
                player.play();
            } else {
                player.setVolume(f6);
            }
        }
        return unit;
    }
}
