/*
 * Composable slot lambda shared by four screens. Each variant draws ButtonComposable2.Content with
 * the captured state and the same flag value; the variants differ only in the key and label they
 * report while Compose tracing is on. Variants 0, 1 and 2 each have their own trace entry, and any
 * other value uses the fourth. state must be set before invoke.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.compose2.AddJingleState;
import app.ui.compose2.ButtonComposable2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Slot content shared by several screens; {@code variant} selects the screen whose trace info is reported. */
public final class ScreenContentLambda2 implements Function2 {
    public AddJingleState state;
    public final int variant;

    public ScreenContentLambda2(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        AddJingleState addJingleState = this.state;
        // Changed mask from the caller; its low two bits decide whether this call may skip.
        int intValue = ((Integer) changedArg).intValue();
        Composer composer = (Composer) composerArg;
        switch (variant) {
            case 0:
                // The first argument to shouldExecute is false only when the low bits equal 2. A
                // mask of 6 gives 6 & 3 = 2 and lets Compose skip, while 7 or 4 asks to run.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // A trace event is opened and closed around the button only while tracing is
                    // on.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2063823953, intValue, -1, "jr.brian.home.esde.ui.ESDESettingsScreen.<anonymous> (ESDESettingsScreen.kt:76)");
                    }
                    ButtonComposable2.Content(addJingleState, null, null, composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps what this group composed last time instead of drawing the
                    // button again.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                // Same steps as variant 0; only the trace key and label differ, and the same holds
                // for the two branches below.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-703851978, intValue, -1, "jr.brian.home.esde.ui.SystemAppsScreen.<anonymous> (SystemAppsScreen.kt:102)");
                    }
                    ButtonComposable2.Content(addJingleState, null, null, composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-500962134, intValue, -1, "jr.brian.home.ui.screens.QuickDeleteScreen.<anonymous> (QuickDeleteScreen.kt:169)");
                    }
                    ButtonComposable2.Content(addJingleState, null, null, composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-770396543, intValue, -1, "jr.brian.home.ui.screens.landatro.AddJingleScreen.<anonymous> (AddJingleScreen.kt:152)");
                    }
                    ButtonComposable2.Content(addJingleState, null, null, composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
