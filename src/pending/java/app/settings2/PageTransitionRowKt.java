/*
 * Renders the settings row that shows the current page transition. The title, a value label chosen
 * from the transition's ordinal and a hint chosen by the theme's reduced-motion flag are resolved
 * as strings. They are passed, together with a remembered callback built from the settings store,
 * to a full-width value row. When the composer allows skipping, the body is bypassed. In either
 * case a scope lambda holding the same arguments is registered so the row can be run again.
 */
package app.settings2;

import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.invoke.VarHandle;

import brian.home.R;
import app.settings3.SettingsStore;
import app.settings3.PageTransition;
import app.ixtelor.theme.JarnMotion;
import app.ixtelor.theme.ThemeLocals;
import app.editor.JarnRowsKt;
import layout.SizeModifiers;
import search.ComposeLambda;
import kotlin.jvm.functions.Function0;

/**
 * 페이지 전환 방식 설정 행.
 */
public abstract class PageTransitionRowKt {
    public static final void PageTransitionRow(SettingsStore satellite, PageTransition signalBus, Composer composer, int changedFlags) {
        Composer composerStartRestartGroup = composer.startRestartGroup(-524349346);
        // Each parameter keeps its own bits in changedFlags. When the caller has not settled the
        // first parameter, it is compared here: with changed while bit 8 is clear, with
        // changedInstance while it is set. The result is merged in as 4 for changed or 2 for
        // unchanged.
        int iChanged = (changedFlags & 6) == 0 ? ((((changedFlags & 8) == 0 ? composerStartRestartGroup.changed(satellite) : composerStartRestartGroup.changedInstance(satellite)) ? 4 : 2) | changedFlags) : changedFlags;
        if ((changedFlags & 48) == 0) {
            // Only the ordinal is compared, so the transition is tracked by its position in the
            // enum. A difference adds 32 and a match adds 16.
            iChanged |= composerStartRestartGroup.changed(signalBus.ordinal()) ? 32 : 16;
        }
        // If both arguments report unchanged, 2 | 16 = 18 matches under the mask 19, so
        // shouldExecute is told the body may be skipped. The low bit is passed separately as the
        // force flag.
        if (composerStartRestartGroup.shouldExecute((iChanged & 19) != 18, iChanged & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-524349346, iChanged, -1, "jr.brian.calvivio.settings.PageTransitionRow (JarnPageTransitionRow.kt:15)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-102479118, 0, -1, "jr.brian.core.ui.theme.JarnTheme.<get-motion> (JarnTheme.kt:62)");
            }
            JarnMotion motion = (JarnMotion) composerStartRestartGroup.consume(ThemeLocals.LocalMotion);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The hint id depends on the reduced-motion setting of the motion theme read from
            // LocalMotion just above.
            int hintRes = motion.getReduced() ? R.string.calvivio_settings_page_transition_reduced_hint : R.string.calvivio_settings_page_transition_hint;
            int stringRes = R.string.calvivio_settings_page_transition;
            // The title must be resolved before the switch below, because the same stringRes
            // variable is then overwritten with the id of the value label.
            String strStringResource = StringResources_androidKt.stringResource(stringRes, composerStartRestartGroup, 0);
            // Ordinals 0 to 6 each map to one label: for example, ordinal 2 gives the slide label
            // and ordinal 6 the carousel label. Any other ordinal throws
            // NoWhenBranchMatchedException.
            switch (signalBus.ordinal()) {
                case 0:
                    stringRes = R.string.calvivio_page_transition_jarn_slide;
                    break;
                case 1:
                    stringRes = R.string.calvivio_page_transition_fade;
                    break;
                case 2:
                    stringRes = R.string.calvivio_page_transition_slide;
                    break;
                case 3:
                    stringRes = R.string.calvivio_page_transition_depth;
                    break;
                case 4:
                    stringRes = R.string.calvivio_page_transition_stack;
                    break;
                case 5:
                    stringRes = R.string.calvivio_page_transition_glide_up;
                    break;
                case 6:
                    stringRes = R.string.calvivio_browse_view_carousel;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            String strStringResource2 = StringResources_androidKt.stringResource(stringRes, composerStartRestartGroup, 0);
            int satelliteFlags = iChanged & 14;
            // The callback is rebuilt only when the store is known to have changed (first-slot
            // value 4) or, with bit 8 set, differs by instance. Otherwise the remembered lambda is
            // reused, so the row keeps the same click callback across recompositions.
            boolean satelliteChanged = satelliteFlags == 4 || ((iChanged & 8) != 0 && composerStartRestartGroup.changedInstance(satellite));
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (satelliteChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                SettingsCallbackLambda callbackLambda = new SettingsCallbackLambda(2);
                objRememberedValue = callbackLambda;
                callbackLambda.$viewModel = satellite;
                // The fence orders the field write before the lambda is handed to the composer, so
                // whoever later reads it sees the store already assigned.
                VarHandle.storeStoreFence();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            JarnRowsKt.valueRow(strStringResource, strStringResource2, (Function0) objRememberedValue, SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f), StringResources_androidKt.stringResource(hintRes, composerStartRestartGroup, 0), false, false, null, composerStartRestartGroup, 3072, 480);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // Holds the same store, transition and original flags for the composer to use when it
            // restarts this scope.
            ComposeLambda composeLambda = new ComposeLambda(21);
            composeLambda.first = satellite;
            composeLambda.second = signalBus;
            composeLambda.changed = changedFlags;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(composeLambda);
        }
    }
}
