/*
 * Renders a snackbar host for one of several screens as a Compose content block taking a Composer
 * and a changed-flags int. The `kind` fixed at construction only picks which trace key and label
 * are emitted. All four branches draw the same `SnackbarHost` bound to `state`, which must be
 * assigned before `invoke` runs because it is read once on entry.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.SnackbarHostKt;

public final class ScreenContentLambda4 implements Function2 {
    /**
     * Assigned after construction, not by the constructor; each call to `invoke` reads whatever
     * value it holds at that moment.
     */
    public SnackbarHostState state;
    /**
     * Values 0, 1 and 2 select their own branch; any other value, negative ones included, falls
     * through to the default branch.
     */
    public final int kind;

    public ScreenContentLambda4(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // Read once here, so a reassignment of `state` during the call does not affect it.
        SnackbarHostState hostState = this.state;
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = ((Number) obj2).intValue();
                // When the low two bits of the flags equal 2 (for example flags 2 or 6), the first
                // argument is false and the composer may skip this body. Flags 1 or 0 give true
                // and force it to run.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Tracing is optional and only starts when a trace is already in progress;
                        // every traceEventStart here is paired with the traceEventEnd below.
                        ComposerKt.traceEventStart(-500962134, flags, -1, "dev.example.home.ui.screens.QuickDeleteScreen.<anonymous> (QuickDeleteScreen.kt:170)");
                    }
                    // The trailing 6, 6 are the changed and default bit masks. The default mask 6
                    // is binary 110, marking the modifier and snackbar arguments (positions 1 and
                    // 2) as defaults, so the nulls passed for them are replaced by the library's
                    // own defaults.
                    SnackbarHostKt.SnackbarHost(hostState, null, null, composer, 6, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps what the previous composition emitted for this group, so the
                    // host stays on screen unchanged.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int flags2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute((flags2 & 3) != 2, flags2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-770396543, flags2, -1, "dev.example.home.ui.screens.landatro.AddJingleScreen.<anonymous> (AddJingleScreen.kt:152)");
                    }
                    SnackbarHostKt.SnackbarHost(hostState, null, null, composer2, 6, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int flags3 = ((Number) obj2).intValue();
                if (composer3.shouldExecute((flags3 & 3) != 2, flags3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2063823953, flags3, -1, "dev.example.home.esde.ui.ESDESettingsScreen.<anonymous> (ESDESettingsScreen.kt:76)");
                    }
                    SnackbarHostKt.SnackbarHost(hostState, null, null, composer3, 6, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Catches every kind other than 0, 1 and 2, not only 3.
            default:
                Composer composer4 = (Composer) obj;
                int flags4 = ((Number) obj2).intValue();
                if (composer4.shouldExecute((flags4 & 3) != 2, flags4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-703851978, flags4, -1, "dev.example.home.esde.ui.SystemAppsScreen.<anonymous> (SystemAppsScreen.kt:103)");
                    }
                    SnackbarHostKt.SnackbarHost(hostState, null, null, composer4, 6, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
