/*
 * Combines two coroutine lambdas that act on an EsdeCleanupRunner. Which one runs is fixed by the
 * constructor's parameter order: runner first gives mode 0 and the flag first gives mode 1. Mode 0
 * pauses the runner's Player when the flag is true and resumes it at the runner's stored volume
 * when false, but only after a recorded pause. Mode 1 attaches an audio effect to the player's
 * session when the flag is true, and otherwise releases and clears the current effect. invoke
 * builds a copy through create and runs it immediately, returning Unit.
 */
package app.launcher;

import android.media.audiofx.AudioEffect;
import kotlin.ResultKt;

import androidx.media3.common.Player;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class VolumeEffectLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by the constructors and never changed afterwards.
     */
    public final int mode;

    public final EsdeCleanupRunner runner;

    /**
     * In mode 0, true requests a pause and false a resume; in mode 1, true attaches the effect and
     * false releases it.
     */
    public final boolean active;

    public VolumeEffectLambda(EsdeCleanupRunner esdeCleanupRunner, boolean z2, Continuation continuation) {
        super(2, continuation);
        this.mode = 0;
        this.runner = esdeCleanupRunner;
        this.active = z2;
    }

    public VolumeEffectLambda(boolean z2, EsdeCleanupRunner esdeCleanupRunner, Continuation continuation) {
        super(2, continuation);
        this.mode = 1;
        this.active = z2;
        this.runner = esdeCleanupRunner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches do the same thing. The copy keeps its mode because create picks the
        // matching constructor.
        switch (this.mode) {
            case 0:
                VolumeEffectLambda volumeEffectLambda = (VolumeEffectLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                volumeEffectLambda.invokeSuspend(unit);
                return unit;
            default:
                VolumeEffectLambda volumeEffectLambda2 = (VolumeEffectLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                volumeEffectLambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The argument order must match the mode, because swapping it would switch the copy to the
        // other lambda.
        switch (this.mode) {
            case 0:
                return new VolumeEffectLambda(this.runner, this.active, continuation);
            default:
                return new VolumeEffectLambda(this.active, this.runner, continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        int currentMode = this.mode;
        EsdeCleanupRunner esdeCleanupRunner = this.runner;
        switch (currentMode) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Player player = esdeCleanupRunner.mediaPlayer;
                if (player != null) {
                    boolean pauseRequested = this.active;
                    if (pauseRequested) {
                        // Read before pausing, because after pause isPlaying would no longer tell
                        // whether playback had been running.
                        boolean playing = player.isPlaying();
                        player.pause();
                        if (playing) {
                            esdeCleanupRunner.wasPlaying = true;
                        }
                    } else if (esdeCleanupRunner.wasPlaying) {
                        esdeCleanupRunner.wasPlaying = false;
                        // The volume from volumeState is reapplied before play so playback resumes
                        // at the stored level.
                        player.setVolume(((Number) esdeCleanupRunner.volumeState.getValue()).floatValue());
                        player.play();
                    }
                }
                return unit;
            default:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                boolean attach = this.active;
                if (attach) {
                    Player player2 = esdeCleanupRunner.mediaPlayer;
                    if (player2 != null) {
                        int audioSessionId = player2.getAudioSessionId();
                        // A session id of zero is skipped, so no effect is attached to it.
                        if (audioSessionId != 0) {
                            EsdeCleanupRunner.attachEffect(esdeCleanupRunner, audioSessionId);
                        }
                    }
                } else {
                    AudioEffect audioEffect = esdeCleanupRunner.audioEffect;
                    if (audioEffect != null) {
                        audioEffect.release();
                    }
                    // The field is cleared even when no effect existed, so it never refers to a
                    // released effect.
                    esdeCleanupRunner.audioEffect = null;
                }
                return unit;
        }
    }
}
