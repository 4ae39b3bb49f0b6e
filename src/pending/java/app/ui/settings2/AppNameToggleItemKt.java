/*
 * Shows an app's name on the settings screens. AppName takes HiddenAppsStore from a composition
 * local for the font size and shows the text from displayName, which prefers a custom name from
 * NameStore over the app's own label. Both take a Composer and must be called during composition.
 */
package app.ui.settings2;

import app.instance.StateCollector;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.TextUnitKt;

import app.launcher.model2.AppInfo;

import app.launcher4.HiddenAppsStore;
import app.launcher4.NameStore;

import app.options.ComposeSwitchLambda;

import app.providers.ProvidedValueLocal;
import app.providers.RecentlyPlayedLocals;

import java.lang.invoke.VarHandle;
import java.util.Map;
import androidx.compose.material3.TextKt;

public abstract class AppNameToggleItemKt {
    public static final void AppName(AppInfo appInfo, Composer composer, int changed) {
        // getClass() throws NullPointerException on a null appInfo, so a missing app fails before
        // any group is started.
        appInfo.getClass();
        Composer composerStartRestartGroup = composer.startRestartGroup(1369088436);
        int dirty;
        if ((changed & 6) == 0) {
            // When changed & 6 is zero the composer is asked; the 8 bit selects identity
            // comparison over equals. A changed appInfo records 4 and an unchanged one 2, e.g.
            // changed 0 with a new appInfo gives dirty 4.
            dirty = (((changed & 8) == 0 ? composerStartRestartGroup.changed(appInfo) : composerStartRestartGroup.changedInstance(appInfo)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // dirty & 3 equals 2 only when appInfo is known to be unchanged; then the body is skipped
        // unless the 1 bit forces it.
        if (composerStartRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1369088436, dirty, -1, "jr.brian.home.ui.components.settings.AppName (AppNameToggleItem.kt:162)");
            }
            HiddenAppsStore hiddenAppsStore = (HiddenAppsStore) composerStartRestartGroup.consume(ProvidedValueLocal.ProvidedValueLocal);
            // White text sized in sp from the store's label font size, centered, kept to one line
            // with no soft wrap and ellipsized when too long.
            TextKt.Text__4IGK_g(displayName(appInfo, composerStartRestartGroup, (dirty & 14) | 8), null, Color.Companion.getWhite_0d7_KjU(), TextUnitKt.getSp(hiddenAppsStore.getLabelFontSize()), null, null, null, 0L, null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composerStartRestartGroup, 384, 3120, 120306);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the text from the previous composition.
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart block keeps the original appInfo and changed so the scope can rerun
            // AppName by itself when it is invalidated.
            ComposeSwitchLambda restartLambda = new ComposeSwitchLambda(18);
            restartLambda.state = appInfo;
            restartLambda.flags = changed;
            // The fence orders the field writes before the block is handed to updateScope, so the
            // scope never sees it with unset fields.
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(restartLambda);
        }
    }

    public static final String displayName(AppInfo appInfo, Composer composer, int changed) {
        appInfo.getClass();
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(949464230, changed, -1, "jr.brian.home.ui.components.settings.displayName (AppNameToggleItem.kt:155)");
        }
        // The names flow is collected as Compose state, so a rename recomposes the caller; the map
        // is keyed by package name, and an entry for this app's package replaces its label.
        String str = (String) ((Map) StateCollector.collectAsState(((NameStore) composer.consume(RecentlyPlayedLocals.nameStoreLocal)).namesStore, composer).getValue()).get(appInfo.getPackageName());
        // With no custom entry for the package, the label stored in AppInfo is shown.
        if (str == null) {
            str = appInfo.getLabel();
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        return str;
    }
}
