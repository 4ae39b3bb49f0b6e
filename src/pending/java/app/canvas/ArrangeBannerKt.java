/*
 * Composes the arrange-mode banner inside a row: a title line, then a body line chosen by the
 * mode's ordinal that takes the row's leftover width. It follows the Compose restart-group
 * protocol. It skips its body when neither the row scope nor the mode changed, and registers a
 * restart block that calls it again with the same mode and flags.
 */
package app.canvas;

import kotlin.NoWhenBranchMatchedException;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.invoke.VarHandle;

import app.editor.JarnBasics;
import app.ixtelor.theme.ColorScheme;
import app.launcher.JarnHelpers;
import app.options.ComposeSwitchLambda;
import brian.home.R;
import androidx.compose.foundation.layout.RowScopeInstance;

public abstract class ArrangeBannerKt {
    public static final void CanvasArrangeBanner(ArrangeMode mode, Composer composer, int changedFlags) {
        mode.getClass();
        Composer composer2 = composer.startRestartGroup(-1462011692);
        RowScopeInstance columnScope = RowScopeInstance.INSTANCE;
        int changed;
        // The row scope owns the slot masked by 6 and 14; when the caller left it undetermined,
        // the composer is asked and the slot becomes 4 (changed) or 2 (same).
        if ((changedFlags & 6) == 0) {
            changed = (composer2.changed(columnScope) ? 4 : 2) | changedFlags;
        } else {
            changed = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            // The mode is compared by ordinal in the next slot, giving 32 for changed or 16 for
            // same.
            changed |= composer2.changed(mode.ordinal()) ? 32 : 16;
        }
        // 18 is 2 | 16, meaning both inputs were reported the same, so the body is skipped unless
        // bit 1 forces execution.
        if (composer2.shouldExecute((changed & 19) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1462011692, changed, -1, "app.calvivio.canvas.CanvasArrangeBanner (CanvasArrangeBanner.kt:11)");
            }
            ColorScheme colors2 = JarnHelpers.getColors(composer2, 0);
            int i2 = 24576;
            JarnBasics.JarnText_W72HBGU(StringResources_androidKt.stringResource(R.string.calvivio_canvas_arrange_title, composer2, 0), JarnHelpers.getType(composer2, 0).getTitleStyle(), colors2.getTextPrimary_0d7_KjU(), null, 1, 0, composer2, 24576, 40);
            int resId;
            // Ordinals 0 to 2 are the only handled modes; any further constant reaches the default
            // and throws NoWhenBranchMatchedException.
            switch (mode.ordinal()) {
                case 0:
                    resId = R.string.calvivio_canvas_arrange_choose;
                    break;
                case 1:
                    resId = R.string.calvivio_canvas_arrange_holding;
                    break;
                case 2:
                    resId = R.string.calvivio_canvas_arrange_holding_touch;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Weight 1 with fill false lets the body take the row width left after the title
            // without being forced to fill it.
            JarnBasics.JarnText_W72HBGU(StringResources_androidKt.stringResource(resId, composer2, 0), JarnHelpers.getType(composer2, 0).getBodyStyle(), colors2.getTextSecondary_0d7_KjU(), columnScope.weight(Modifier.Companion, 1.0f, false), 1, 0, composer2, i2, 32);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Stores the caller's original changedFlags, not the computed ones, so the restarted
            // call works out change state again.
            ComposeSwitchLambda updateScope = new ComposeSwitchLambda(10);
            updateScope.state = mode;
            updateScope.flags = changedFlags;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(updateScope);
        }
    }
}
