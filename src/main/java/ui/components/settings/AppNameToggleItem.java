/*
 * Renders an app's name as a single white, centered label. AppName reads the label font size from
 * the settings local and asks displayName for the text. displayName prefers a user-set name from
 * the label map flow, keyed by package name, and falls back to the app's own label. Both must run
 * inside composition, because they consume composition locals and collect state through the
 * composer.
 */
package ui.components.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.TextUnitKt;

import app.launcher.HiddenAppsPrefs;
import app.locals.LabelMapLocal;
import app.locals.SettingsRepositoryKey;
import app.model2.AppInfo;
import app.launcher.NameStore;
import app.instance.StateCollector;

import kotlin.Unit;

import java.util.Map;

public abstract class AppNameToggleItem {
    public static final void AppName(AppInfo appInfo, Composer composer, int i) {
        int i2;
        Composer composerStartRestartGroup = composer.startRestartGroup(1369088436);
        // When the caller has not said whether appInfo changed (bits in mask 6 clear), ask the
        // composer and record 4 for changed or 2 for unchanged.
        if ((i & 6) == 0) {
            i2 = (composerStartRestartGroup.changedInstance(appInfo) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // The body is skipped only when appInfo is known unchanged and the forced bit is clear;
        // e.g. i2 = 2 skips, while i2 = 4 or i2 = 3 runs.
        if (composerStartRestartGroup.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1369088436, i2, -1, "com.example.home.ui.components.settings.AppName (AppNameToggleItem.kt:162)");
            }
            HiddenAppsPrefs hiddenAppsPrefs = (HiddenAppsPrefs) composerStartRestartGroup.consume(SettingsRepositoryKey.local);
            // The stored integer size is read as sp, so a stored 14 gives 14sp, and long names are
            // cut with an ellipsis. Passing i2 & 14 hands displayName only appInfo's change bits.
            TextKt.Text_Nvy7gAk(displayName(appInfo, composerStartRestartGroup, i2 & 14), null, Color.Companion.getWhite_0d7_KjU(), null, TextUnitKt.getSp(((Number) hiddenAppsPrefs.appLabelFontSizeState.getValue()).intValue()), null, null, null, 0L, null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composerStartRestartGroup, 384, 24960, 240618);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // Registers a restart lambda so the function can be re-run on its own with the same
            // appInfo, with bit 1 added to the caller's original flags.
            scopeUpdateScopeEndRestartGroup.updateScope((restartComposer, changed) -> {
                AppName(appInfo, restartComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static final String displayName(AppInfo appInfo, Composer composer, int i) {
        String str;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(949464230, i, -1, "com.example.home.ui.components.settings.displayName (AppNameToggleItem.kt:155)");
        }
        // Collecting the names flow as state makes the calling composable recompose whenever the
        // label map changes.
        Map map = (Map) StateCollector.collectAsState(((NameStore) composer.consume(LabelMapLocal.local)).namesFlow, composer).getValue();
        // A custom label wins over the app's own label
        String str2 = (String) map.get(appInfo.getPackageName());
        // E.g. a map holding a custom name for this package returns that name; a package that is
        // absent, or mapped to null, yields appInfo's label.
        if (str2 == null) {
            str = appInfo.getLabel();
        } else {
            str = str2;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return str;
    }
}
