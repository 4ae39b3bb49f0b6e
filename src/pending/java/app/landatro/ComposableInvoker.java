package app.landatro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.settings.RowActivationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes one composable taking (enabled, content) with the captured arguments; variant picks
 * which one. Fields are copied to locals once per call.
 */
public final class ComposableInvoker implements Function2 {
    public final int variant;
    public Function0 content;
    public boolean enabled;
    /**
     * Starts at 0 when not set. Bit 1 is always OR-ed in before use, so 0 still passes 1.
     */
    public int changedFlags = 0;

    public ComposableInvoker(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Function0 content = this.content;
        boolean enabled = this.enabled;
        int changedFlags = this.changedFlags;
        // Every variant goes to ActivateOnConfirm; kind 4, RowActivationKt's, is the one a file creates.
        switch (variant) {
            default:
                Composer composer5 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                RowActivationKt.ActivateOnConfirm(enabled, content, composer5, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
        }
    }
}
