/*
 * Suspend lambda that changes one ExoPlayer setting and finishes without ever suspending. The
 * launcher calls invoke with a scope and a continuation. invoke builds a fresh instance through
 * create, carrying over the player, the flag and the variant, then runs invokeSuspend on that
 * copy. The variant alone picks which setting changes, so one class serves both.
 */
package app.ui.compose3;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Applies a player setting: variant 0 mutes or unmutes, any other variant switches repeat-all on or off. */
public final class ExoPlayerSettingsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;

    /**
     * For variant 0, true sets volume 0 and false sets volume 1. For other variants, true sets
     * repeat mode 2 and false sets repeat mode 0.
     */
    public final boolean enabled;
    public final ExoPlayer player;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ExoPlayerSettingsCoroutine exoPlayerSettingsCoroutine;
        int variant = this.variant;
        ExoPlayer player = this.player;
        boolean enabled = this.enabled;
        switch (variant) {
            case 0:
                exoPlayerSettingsCoroutine = new ExoPlayerSettingsCoroutine(player, enabled, continuation, 0);
                break;
            default:
                // Any non-zero variant is stored as 1 in the copy, which selects the same branch.
                exoPlayerSettingsCoroutine = new ExoPlayerSettingsCoroutine(player, enabled, continuation, 1);
                break;
        }
        return exoPlayerSettingsCoroutine;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int variant = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (variant) {
            case 0:
                break;
            default:
                break;
        }
        ExoPlayerSettingsCoroutine exoPlayerSettingsCoroutine = (ExoPlayerSettingsCoroutine) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        // The result is dropped and Unit is returned directly, which matches because invokeSuspend
        // always returns Unit.
        exoPlayerSettingsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int variant = this.variant;
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        Player player = this.player;
        boolean enabled = this.enabled;
        switch (variant) {
            case 0:
                // Rethrows the failure if the coroutine was resumed with one, so the player is
                // left untouched in that case.
                kotlin.ResultKt.throwOnFailure(obj);
                player.setVolume(enabled ? 0.0f : 1.0f);
                break;
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                player.setRepeatMode(enabled ? 2 : 0);
                break;
        }
        return unit;
    }

    public ExoPlayerSettingsCoroutine(ExoPlayer player, boolean enabled, Continuation continuation, int variant) {
        // Arity 2 matches the Function2 shape of invoke.
        super(2, continuation);
        this.variant = variant;
        this.player = player;
        this.enabled = enabled;
    }
}
