/*
 * Re-runs a background scale mode chip when a composer invokes it with itself and a flags value
 * that this code ignores. The chip gets its stored mode, enabled flag, onClick and modifier.
 * Variant 0 draws the game chip and any other variant draws the system chip.
 */
package esde.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.prefs.BackgroundScaleMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Composer callback that calls one of two scale mode chips again with the
 * stored arguments, chosen by {@code variant}.
 */
public final class ComposableInvokeAdapterI implements Function2 {

    public BackgroundScaleMode argument;
    public boolean enabled;
    public Function0 onClick;
    public Modifier modifier;
    /**
     * These are the flags recorded from the chip's earlier call. invoke ORs in 1 to set the force
     * bit before passing them through updateChangedFlags.
     */
    public int changedFlags;
    public final int variant;

    public ComposableInvokeAdapterI(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                GameBackgroundScaleModeSelectorKt.GameBackgroundScaleModeChip((BackgroundScaleMode) argument, (boolean) enabled, onClick, (Modifier) modifier, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            default: {
                SystemBackgroundScaleModeSelectorKt.SystemBackgroundScaleModeChip((BackgroundScaleMode) argument, (boolean) enabled, onClick, (Modifier) modifier, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
