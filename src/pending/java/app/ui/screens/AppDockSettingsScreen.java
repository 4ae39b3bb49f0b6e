/*
 * Builds the dock settings screen. It reads the filter controller and the page persistence from
 * composition locals and collects their flows through StateCollector. From those it derives an app
 * count, a page count and the showExtra flag, and passes a remembered callback wrapping onBack to
 * CommonUtils.installBackHandler. Everything then goes to a Scaffold whose content is a
 * DockSettingsColumn. The $changed/$dirty bit flags decide whether the body can be skipped, and
 * the restart scope lets Compose run the function again with the same arguments.
 */
package app.ui.screens;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.actions.CallbackAction;
import app.common.util.CommonUtils;
import app.instance.StateCollector;
import app.launcher.AppFilterController;
import app.launcher.PagePersistence;
import app.locals.DockLocalsKt;
import app.locals.LocalAppState;
import app.theme.ThemeColors;
import androidx.compose.material3.ScaffoldKt;
import app.ui.compose3.ListComposableWrapper;
import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public abstract class AppDockSettingsScreen {
    @Composable
    public static final void AppDockSettingsScreen(@NotNull List options, @NotNull Function0 onBack, @Nullable Composer $composer, int $changed) {
        // The group key is fixed for this call site, and startRestartGroup must be matched by the
        // endRestartGroup below on every path, including the skip branch.
        Composer $composer_ = $composer.startRestartGroup(1338142244);
        int $dirty = $changed;
        // Bits 1-2 of $changed describe options; when the caller left them unset, changedInstance
        // decides: 4 means the instance differs from the last composition, 2 means it is the same.
        // Bits 4-5 do the same for onBack with 32 and 16.
        if (($changed & 6) == 0) {
            $dirty |= $composer_.changedInstance(options) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer_.changedInstance(onBack) ? 32 : 16;
        }
        // Mask 19 keeps bit 0 and the two "same" bits. Example: both arguments unchanged gives
        // $dirty 18 (2 | 16), and 18 & 19 is 18, so the body may be skipped; a changed options
        // gives 20, and 20 & 19 is 16, so the body runs.
        if ($composer_.shouldExecute((($dirty & 19) != 18), $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1338142244, $dirty, -1, "com.example.home.ui.screens.AppDockSettingsScreen (AppDockSettingsScreen.kt:56)");
            }
            AppFilterController settingsItem = (AppFilterController) $composer_.consume(DockLocalsKt.LocalFilterController);
            PagePersistence persistence = (PagePersistence) $composer_.consume(LocalAppState.local);
            State apps$delegate = StateCollector.collectAsState(settingsItem.apps, $composer_);
            State selectedOption$delegate = StateCollector.collectAsState(settingsItem.selectedOption, $composer_);
            State enabled$delegate = StateCollector.collectAsState(settingsItem.enabled, $composer_);
            State isEditing$delegate = StateCollector.collectAsState(settingsItem.isEditing, $composer_);
            State limitState$delegate = StateCollector.collectAsState(settingsItem.limitState, $composer_);
            State visibleState$delegate = StateCollector.collectAsState(settingsItem.visibleState, $composer_);
            // Only the size of the page list is kept; the list itself is not passed on.
            int pageCount = ((List) StateCollector.collectAsState(persistence.pagesFlow, $composer_).getValue()).size();
            int appCount = ((List) apps$delegate.getValue()).size();
            // Example: 3 apps with a visible value of 5 gives showExtra true; 5 apps with a value
            // of 5 gives false.
            boolean showExtra = appCount < ((Number) visibleState$delegate.getValue()).intValue();
            // The remembered back callback is rebuilt only when onBack changed
            boolean invalid$iv = (($dirty & 112) == 32);
            Object it$iv = $composer_.rememberedValue();
            // The slot also holds the empty marker on first composition, so the callback is
            // created then too.
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                CallbackAction backAction = new CallbackAction(3);
                backAction.callback = onBack;
                it$iv = backAction;
                $composer_.updateRememberedValue(it$iv);
            }
            CommonUtils.installBackHandler(0, 1, $composer_, (Function0) it$iv, false);
            long backgroundColor = ThemeColors.getOledBackgroundColor($composer_);
            // Five State holders are handed over as they are, while appCount, pageCount and
            // showExtra are plain values fixed for this composition, so a change in them reaches
            // the content only after this function recomposes.
            DockSettingsColumn content = new DockSettingsColumn();
            content.onBack = onBack;
            content.showExtra = showExtra;
            content.pageCount = pageCount;
            content.settingsItem = settingsItem;
            content.isEditingState = isEditing$delegate;
            content.options = options;
            content.selectedOptionState = selectedOption$delegate;
            content.enabledState = enabled$delegate;
            content.appCount = appCount;
            content.visibleState = visibleState$delegate;
            content.limitState = limitState$delegate;
            ScaffoldKt.Scaffold_TvnljyQ(null, null, null, null, null, 0, backgroundColor, 0L, null, ComposableLambdaKt.rememberComposableLambda(-1036488779, true, content, $composer_, 54), $composer_, 805306368, 447);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer_.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer_.endRestartGroup();
        if (endRestartGroup != null) {
            // Recomposition restarts with the flags the caller passed in
            ListComposableWrapper recompose = new ListComposableWrapper(2);
            recompose.list = options;
            recompose.callback = onBack;
            recompose.changed = $changed;
            endRestartGroup.updateScope(recompose);
        }
    }
}
