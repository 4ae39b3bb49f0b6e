/*
 * Runs the bodies of several small composable lambdas from one class. invoke reads the Composer
 * and the changed-flags word, decides whether to skip, and wraps the body in optional trace
 * events. Depending on kind, it then draws nothing, a white title text or a white close icon.
 * Every case follows the same order of skip check, trace start, body and trace end, so the
 * composer's group stays balanced.
 */
package app.ui.compose;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;


import jr.brian.home.R;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;

/**
 * One Function2 shared by several lambdas. The index given at construction picks the body. Indices
 * 0 to 3 are composable bodies taking (Composer, Integer changed flags). Any other index throws.
 */
final public class ComposeLambdaDispatch implements Function2 {
    /**
     * Fixed at construction. Only 0 to 3 reach a body, and the key each case passes to
     * traceEventStart belongs to that index.
     */
    public final int kind;

    public ComposeLambdaDispatch(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Starts true and is cleared only when the low two bits of changed equal 2. Example:
        // changed 2 gives false, while changed 3 or 0 keeps it true.
        boolean z = true;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) == 2) {
                    z = false;
                }
                // shouldExecute gets the flag above and bit 0 of changed. When it returns false,
                // skipToGroupEnd lets the composer keep the earlier output, and neither the body
                // nor tracing runs.
                if (!composer.shouldExecute(z, intValue & 1)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // Tracing starts only when a trace is in progress. The same check before
                // traceEventEnd keeps start and end paired.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-253717892, intValue, -1, "com.example.home.ui.components.apps.ComposableSingletons$AppOptionsMenuKt.lambda$-253717892.<anonymous> (AppOptionsMenu.kt:59)");
                }
                // Indexes 0 and 1 draw nothing between trace start and end, so they only take part
                // in skipping and tracing.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return unit;
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if ((intValue2 & 3) == 2) {
                    z = false;
                }
                if (!composer2.shouldExecute(z, intValue2 & 1)) {
                    composer2.skipToGroupEnd();
                    return unit;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1442510466, intValue2, -1, "com.example.home.ui.components.apps.ComposableSingletons$AppOptionsMenuKt.lambda$-1442510466.<anonymous> (AppOptionsMenu.kt:60)");
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return unit;
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if ((intValue3 & 3) == 2) {
                    z = false;
                }
                if (!composer3.shouldExecute(z, intValue3 & 1)) {
                    composer3.skipToGroupEnd();
                    return unit;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1663664256, intValue3, -1, "com.example.home.ui.components.apps.ComposableSingletons$AppOptionsMenuKt.lambda$1663664256.<anonymous> (AppOptionsMenu.kt:36)");
                }
                // Draws the localized title string in white. The other styling arguments are
                // passed as null, zero or false.
                TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.app_options_menu_title, composer3, 0), null, Color.Companion.getWhite_0d7_KjU(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 384, 0, 262138);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return unit;
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if ((intValue4 & 3) == 2) {
                    z = false;
                }
                if (!composer4.shouldExecute(z, intValue4 & 1)) {
                    composer4.skipToGroupEnd();
                    return unit;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-682977960, intValue4, -1, "com.example.home.ui.components.apps.ComposableSingletons$AppVisibilityDialogKt.lambda$-682977960.<anonymous> (AppVisibilityDialog.kt:139)");
                }
                long white_0d7_KjU = Color.Companion.getWhite_0d7_KjU();
                // Draws the filled Close icon in white at 24 dp, with a localized string as its
                // content description.
                IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.dialog_app_visibility_close, composer4, 0), SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(24)), white_0d7_KjU, composer4, 3456, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return unit;
                }
                return unit;
            default:
                // Reached for any kind other than 0 to 3, so a wrong index fails on the first
                // invoke rather than at construction.
                throw new IllegalArgumentException("ComposeLambdaDispatch has no index " + this.kind);
        }
    }
}
