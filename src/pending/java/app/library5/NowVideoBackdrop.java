/*
 * Composable that ties a backdrop handle to the screen. While a handle is present, it runs a
 * disposable effect keyed on the handle and a visibility flag; a null handle draws nothing. In
 * both cases a restart lambda holding the handle, the flag and the caller's changed flags is
 * registered, so Compose can call it again.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.unit.Dp;

import java.lang.invoke.VarHandle;

import common.EffectLambda;
import kotlin.jvm.functions.Function1;

public abstract class NowVideoBackdrop {
    public static final float defaultSize = Dp.constructor_impl(28);

    public static final void NowVideoBackdropReport(BackdropHandle handle, boolean visible, Composer composer, int changed) {
        Composer composer1 = composer.startRestartGroup(-1415608590);
        int dirty;
        // Uses the same changed-bit convention as the other composables: 4 or 32 marks a change, 2
        // or 16 no change, and the composer is asked only when the caller left the state open.
        if ((changed & 6) == 0) {
            dirty = (composer1.changed(handle) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer1.changed(visible) ? 32 : 16;
        }
        int none = 0;
        ScopeUpdateScope scope;
        ComposeFlagWrapper restarter;
        l1: {
            if (composer1.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1415608590, dirty, -1,
                            "com.example.calvivio.library.NowVideoBackdropReport (NowVideoBackdrop.kt:33)");
                }
                if (handle == null) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // The early exit still closes the restart group and registers a restarter, so
                    // a later non-null handle can be picked up.
                    scope = composer1.endRestartGroup();
                    if (scope != null) {
                        restarter = new ComposeFlagWrapper(0);
                        break l1;
                    }
                    return;
                }
                Boolean boxedVisible = visible;
                // (dirty & 0xe) == 4 means the handle changed, and (dirty & 0x70) == 32 means
                // visible changed; either one rebuilds the effect lambda so it captures the
                // current values.
                int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : none);
                Object remembered = composer1.rememberedValue();
                if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
                    EffectLambda effect = new EffectLambda(13);
                    remembered = effect;
                    effect.target = handle;
                    effect.active = visible;
                    VarHandle.storeStoreFence();
                    composer1.updateRememberedValue(remembered);
                }
                // DisposableEffect restarts whenever handle or visible differs from the last
                // composition. dirty & 0x7e passes on both parameters' changed bits without the
                // force bit.
                EffectsKt.DisposableEffect(handle, boxedVisible, (Function1) remembered, composer1, dirty & 0x7e);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer1.skipToGroupEnd();
            }
            scope = composer1.endRestartGroup();
            if (scope == null) {
                return;
            }
            restarter = new ComposeFlagWrapper(1);
        }
        // Both restarter variants receive the same handle, flag and original changed flags.
        restarter.kind = handle;
        restarter.selected = visible;
        restarter.changed = changed;
        VarHandle.storeStoreFence();
        scope.updateScope(restarter);
    }
}
