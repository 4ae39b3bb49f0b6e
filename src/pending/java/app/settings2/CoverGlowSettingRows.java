/*
 * Draws the cover glow setting as a full-width value row with a fixed title and hint, a value
 * label picked from the CoverGlow constant, and a click action supplied by the caller. The row
 * holds no state of its own: the caller owns both the current value and what a click does. The
 * restart object reruns the row with the same value, action and original flags.
 */
package app.settings2;

import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import layout.SizeModifiers;

import java.lang.invoke.VarHandle;

import app.editor.JarnRowsKt;
import app.settings3.CoverGlow;
import brian.home.R;
import kotlin.jvm.functions.Function0;
import search.ComposeLambda;

public abstract class CoverGlowSettingRows {
    public static final void CoverGlowRow(CoverGlow composeFooterState, Function0 function0, Composer composer, int i) {
        int i4;
        int glowLabel;
        ScopeUpdateScope scope;
        ComposeLambda restartLambda;
        // Both arguments are null-checked up front with getClass, so a null fails before any group
        // is started.
        composeFooterState.getClass();
        function0.getClass();
        Composer startRestartGroup = composer.startRestartGroup(1472930390);
        if ((i & 6) == 0) {
            // The constant is compared by its ordinal, so moving from one CoverGlow value to
            // another marks the slot changed with 4.
            i4 = i | (startRestartGroup.changed(composeFooterState.ordinal()) ? 4 : 2);
        } else {
            i4 = i;
        }
        if ((i & 48) == 0) {
            i4 |= startRestartGroup.changedInstance(function0) ? 32 : 16;
        }
        if (startRestartGroup.shouldExecute((i4 & 19) != 18, i4 & 1)) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1472930390, i4, -1, "com.example.calvivio.settings.JarnCoverGlowRow (JarnCoverGlowSetting.kt:13)");
            }
            String strStringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.calvivio_settings_cover_glow, startRestartGroup, 0);
            // Ordinal 0 shows the off label and ordinal 1 the full label. Any other ordinal throws
            // NoWhenBranchMatchedException, so a new CoverGlow constant needs a case here.
            switch (composeFooterState.ordinal()) {
                case 0:
                    glowLabel = R.string.calvivio_cover_glow_off;
                    break;
                case 1:
                    glowLabel = R.string.calvivio_cover_glow_full;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Only function0's flag bits are passed on, shifted from bits 4–6 into bits 7–9 for
            // valueRow's third argument. The value reaches valueRow as a resolved string, and 3072
            // fills the fourth slot, which holds the fixed modifier.
            JarnRowsKt.valueRow(strStringResource, androidx.compose.ui.res.StringResources_androidKt.stringResource(glowLabel, startRestartGroup, 0), function0, SizeModifiers.fillWidth(Modifier.Companion, 1.0f), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.calvivio_settings_cover_glow_hint, startRestartGroup, 0), false, false, null, startRestartGroup, ((i4 << 3) & 896) | 3072, 480);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        scope = startRestartGroup.endRestartGroup();
        if (scope != null) {
            restartLambda = new ComposeLambda(7);
            restartLambda.first = composeFooterState;
            restartLambda.second = function0;
            restartLambda.changed = i;
            VarHandle.storeStoreFence();
            scope.updateScope(restartLambda);
        }
    }
}
