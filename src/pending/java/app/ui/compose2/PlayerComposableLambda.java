/*
 * Composable restart callback that redraws one of several player widgets from a stored position,
 * duration, modifier and two int values, chosen by kind. The second argument is unboxed but
 * ignored, and one int gets bit 0 ORed in before updateChangedFlags, which in Compose's flag
 * encoding forces the callee to run.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.compose.lambdas2.EmptyList;
import ui.components.apps.NotificationBadgeKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PlayerComposableLambda implements Function2 {

    public final int kind;
    public long positionMs;
    public long durationMs;
    public Modifier modifier;
    /**
     * Int passed through to the callee; only kind 0 sets bit 0 on it and runs it through
     * updateChangedFlags.
     */
    public int value;
    public int flags;

    public PlayerComposableLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                // The Integer cast on the next line throws on any other type; the value itself is
                // ignored.
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // ProgressBar takes value with bit 0 forced as its first argument and flags
                // unchanged second, the reverse of the other kinds.
                PlayerControlsKt.ProgressBar(RecomposeScopeImplKt.updateChangedFlags(this.value | 1), this.flags, this.positionMs, this.durationMs, composer, this.modifier);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Here value passes unchanged and flags is the one given bit 0.
                EmptyList.EmptyListContent(this.value, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.positionMs, this.durationMs, composer, this.modifier);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Kind 2 and every kind above 2 make the same NotificationBadgeContent call.
                NotificationBadgeKt.NotificationBadgeContent(this.value, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.positionMs, this.durationMs, composer, this.modifier);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                NotificationBadgeKt.NotificationBadgeContent(this.value, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.positionMs, this.durationMs, composer, this.modifier);
                return Unit.INSTANCE;
            }
        }
    }
}
