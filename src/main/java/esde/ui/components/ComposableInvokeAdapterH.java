/*
 * Re-runs a background scale mode selector with the stored mode and callback when a composer
 * invokes it, ignoring the second argument. Variant 0 calls the game selector and any other
 * variant calls the system selector, with the same values.
 */
package esde.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.prefs.BackgroundScaleMode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Composer callback that calls one of two scale mode selectors again with the
 * stored arguments, chosen by {@code variant}.
 */
public final class ComposableInvokeAdapterH implements Function2 {

    public Function1 callback;
    public BackgroundScaleMode argument;
    public int changedFlags;
    public final int variant;

    public ComposableInvokeAdapterH(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                // Bit 0 is set before updateChangedFlags so the restarted selector executes rather
                // than skipping. The callback is passed through for the selector to call.
                GameBackgroundScaleModeSelectorKt.GameBackgroundScaleModeSelector((BackgroundScaleMode) argument, callback, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            default: {
                SystemBackgroundScaleModeSelectorKt.SystemBackgroundScaleModeSelector((BackgroundScaleMode) argument, callback, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
