/*
 * Coroutine body that applies one setting to an ExoPlayer from a boolean captured at construction.
 * Mode 0 toggles mute through the volume, and any other mode toggles looping through the repeat
 * mode. invoke takes the scope and continuation, create copies player, flag and mode into a fresh
 * instance, and invokeSuspend applies the change in one pass without suspending.
 */
package app.ui.search;

import androidx.media3.exoplayer.ExoPlayer;

import brirevan.helpers.HomeUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PlayerSettingAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int mode;
    public final ExoPlayer player;
    public final boolean enabled;

    public PlayerSettingAction(ExoPlayer player, boolean newMode, Continuation cont, int mode) {
        super(2, cont);
        this.mode = mode;
        this.player = player;
        this.enabled = newMode;
    }

    /**
     * Mode 0 stays 0 and any other mode becomes 1, which selects the same repeat branch.
     */
    @Override public final Continuation create(Object value, Continuation completion) {
        switch (mode) {
            case 0:
                return new PlayerSettingAction(player, enabled, completion, 0);
            default:
                return new PlayerSettingAction(player, enabled, completion, 1);
        }
    }

    @Override public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0:
                return ((PlayerSettingAction) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PlayerSettingAction) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override public final Object invokeSuspend(Object $result) {
        switch (mode) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeUtils.throwIfFailure($result);
                // True gives volume 0, which mutes output, and false restores full volume 1.
                player.setVolume( enabled ? 0f : 1f);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeUtils.throwIfFailure($result);
                // 2 is Player.REPEAT_MODE_ALL and 0 is REPEAT_MODE_OFF, so true loops the whole
                // playlist and false plays it once.
                player.setRepeatMode( enabled  ? 2 : 0);
                return Unit.INSTANCE;
        }
    }
}
