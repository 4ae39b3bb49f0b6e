/*
 * Re-runs one of three composables with arguments held in public fields, taking a Composer and an
 * Integer. Kind 0 calls BottomActionButtons, kind 1 calls CanvasRssMusicTile, and any other kind
 * calls CanvasRssLauncherTile. The modifier, both actions, the enabled flag and the changed flags
 * are all read at each invoke, so they must be assigned first.
 */
package app.gesture2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import canvas.ui.CanvasItemTileKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final int kind;
    public boolean actionEnabled;
    public Function0 primaryAction;
    public Function0 secondaryAction;
    /**
     * These are the changed bits from the enclosing call; invoke sets their lowest bit before
     * passing them through updateChangedFlags.
     */
    public int actionChangedFlags;
    public Modifier modifier;

    public ActionLambda(int kind) {
        this.kind = kind;
    }

    /**
     * Casting the second argument to Integer and calling getClass throws on a null or non-Integer
     * before any composable runs. Each branch passes flags, composer, modifier, primary, secondary
     * and enabled, in that order.
     */
    @Override
    public final Object invoke(Object slotTableBuilder, Object rememberValue) {
        switch (this.kind) {
            case 0 -> {
                boolean ae = this.actionEnabled;
                Function0 primary = this.primaryAction;
                Function0 secondary = this.secondaryAction;
                androidx.compose.ui.Modifier mod = this.modifier;
                int scf = this.actionChangedFlags;
                ((Integer) rememberValue).getClass();
                TalviVoComponentsKt.BottomActionButtons(
                        RecomposeScopeImplKt.updateChangedFlags(scf | 1),
                        (Composer) slotTableBuilder,
                        mod,
                        primary,
                        secondary,
                        ae);
            }

            case 1 -> {
                Function0 primary = this.primaryAction;
                Function0 secondary = this.secondaryAction;
                androidx.compose.ui.Modifier mod = this.modifier;
                boolean ae = this.actionEnabled;
                int scf = this.actionChangedFlags;
                ((Integer) rememberValue).getClass();
                CanvasItemTileKt.CanvasRssMusicTile(
                        RecomposeScopeImplKt.updateChangedFlags(scf | 1),
                        (Composer) slotTableBuilder,
                        mod,
                        primary,
                        secondary,
                        ae);
            }

            // Any kind other than 0 and 1 lands here, so a wrong kind shows the launcher tile
            // instead of failing.
            default -> {
                Function0 primary = this.primaryAction;
                Function0 secondary = this.secondaryAction;
                Modifier mod = this.modifier;
                boolean ae = this.actionEnabled;
                int scf = this.actionChangedFlags;
                ((Integer) rememberValue).getClass();
                CanvasItemTileKt.CanvasRssLauncherTile(
                        RecomposeScopeImplKt.updateChangedFlags(scf | 1),
                        (Composer) slotTableBuilder,
                        mod,
                        primary,
                        secondary,
                        ae);
            }
        }
        return Unit.INSTANCE;
    }
}
