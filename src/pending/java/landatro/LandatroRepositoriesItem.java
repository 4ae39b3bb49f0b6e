/*
 * Draws the repositories section for one lazy-list item. It reads the section label, the icon and
 * the expanded flag from repoState, then passes them to CollapsibleSettingsSection together with a
 * remembered toggle callback and a LandatroScreen block. That block carries the view model,
 * preferences, focus manager and the remaining states. The parent assigns every public field
 * before the item is composed, and invoke reads the fields again on each pass.
 */
package landatro;

import android.content.SharedPreferences;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import app.display.HandleState;
import app.home.HomeViewModel;
import app.ui.screens.MutableStateUpdater;
import java.lang.invoke.VarHandle;
import jr.brian.home.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import ui.components.settings.CollapsibleSettingsKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LibraryMusicKt;

/**
 * Lazy list item that draws the collapsible repositories section. Its nested content is built by
 * LandatroScreen.
 */
public final class LandatroRepositoriesItem implements Function3 {
    public MutableState repoState;
    public HandleState repository;
    public HomeViewModel viewModel;
    public SharedPreferences preferences;
    public FocusManager focusManager;
    public MutableState nameState;
    public MutableState urlState;
    public MutableState branchState;
    public MutableState enabledState;
    public State loadingState;
    public State errorState;
    public State countState;
    public State selectionState;
    public State labelState;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope item = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        int $changed = intValue;
        item.getClass();
        // The body runs unless the flags allow a skip. For example, $changed = 16 gives 16 & 17 =
        // 16, so the first argument is false and the composer may skip. $changed = 17 gives 17, so
        // the body runs.
        if (composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(803216373, $changed, -1, "jr.brian.home.ui.screens.landatro.LandatroScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LandatroScreen.kt:453)");
            }
            String stringResource = StringResources_androidKt.stringResource(R.string.landatro_repositories_label, composer, 0);
            ImageVector icon = LibraryMusicKt.getLibraryMusic(Icons.Filled.INSTANCE);
            // The state is read during composition, so a change to repoState recomposes this item
            // and redraws the section as expanded or collapsed.
            boolean value = (Boolean) repoState.getValue();
            Object object = composer.rememberedValue();
            // The toggle is built only on the first composition, when the slot is empty. Later
            // passes reuse the stored instance, so the callback keeps the repoState it captured
            // then.
            if (object == Composer.Companion.getEmpty()) {
                MutableStateUpdater updater = new MutableStateUpdater(14);
                object = updater;
                updater.state = repoState;
                // Orders the field write before the object is stored, so anything that reads the
                // remembered updater also sees its state.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(object);
            }
            Function0 function0 = (Function0) object;
            // The content object is rebuilt on every pass with the current captures.
            // rememberComposableLambda keeps one wrapper under its key and swaps in this new
            // block.
            LandatroScreen content = new LandatroScreen();
            content.jingleSource = repository;
            content.repository = viewModel;
            content.prefs = preferences;
            content.focusManager = focusManager;
            content.inputText = nameState;
            content.isAdding = urlState;
            content.errorText = branchState;
            content.repoUrls = enabledState;
            content.selectedRepo = loadingState;
            content.enabledRepos = errorState;
            content.repoNames = countState;
            content.repoCounts = selectionState;
            content.progress = labelState;
            VarHandle.storeStoreFence();
            CollapsibleSettingsKt.CollapsibleSettingsSection(stringResource, icon, value, function0, null, ComposableLambdaKt.rememberComposableLambda(-717469109, true, content, composer, 54), composer, 199680, 16);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reuses the previous output of this group when the flags allowed skipping.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
