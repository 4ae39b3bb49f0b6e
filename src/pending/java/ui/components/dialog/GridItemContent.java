/*
 * Item content for a lazy grid of apps. For each index it reads the AppInfo and checks whether
 * Compose may skip the item. If not, it builds three click callbacks (launch with a display
 * choice, plain open, and toggle selection), each kept in the composition and rebuilt only when
 * its inputs change. It then renders FolderAppItem with those callbacks.
 */
package ui.components.dialog;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.launcher.ActionConsumer;
import app.launcher.HiddenAppsPrefs;
import app.launcher.ImageLoader2;
import app.model2.AppInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import java.util.ArrayList;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

public final class GridItemContent implements Function4 {
    public ArrayList items;
    public ImageLoader2 viewMode;
    public HiddenAppsPrefs repository;
    public boolean showTitles;
    public ActionConsumer preferences;
    public Context context;
    public Function0 onClick;
    public MutableState showState;

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyGridItemScope items = (LazyGridItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // If the caller left the scope's flag bits (mask 6) empty, record 4 when the scope changed
        // or 2 when it is the same.
        int i = (intValue2 & 6) == 0 ? intValue2 | (composer.changed(items) ? 4 : 2) : intValue2;
        // The index gets the same treatment in the bits under mask 48: 32 when changed, 16 when
        // the same.
        if ((intValue2 & 48) == 0) {
            i |= composer.changed(intValue) ? 32 : 16;
        }
        // The item is skipped only when (i & 147) equals 146, meaning the 2, 16 and 128 bits are
        // set and bit 0 is clear.
        if (!composer.shouldExecute((i & 147) != 146, i & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1117249557, i, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
        }
        // The index comes straight from the grid, so items must hold at least as many entries as
        // the count registered in GridItemsLambda or get throws.
        AppInfo app = (AppInfo) this.items.get(intValue);
        composer.startReplaceGroup(825402230);
        ImageLoader2 imageLoader = this.viewMode;
        // Read from the repository each time the item runs, not kept in the composition.
        boolean isRepeatEnabled = this.repository.isRepeatEnabled();
        boolean z = this.showTitles;
        Function0 function0 = this.onClick;
        Context context = this.context;
        ActionConsumer actionConsumer = this.preferences;
        // The single | makes every changed call run and use its slot in order, while || would skip
        // calls after the first true.
        boolean changed = composer.changed(z) | composer.changedInstance(actionConsumer) | composer.changedInstance(app) | composer.changedInstance(context) | composer.changed(function0);
        Object rememberedValue = composer.rememberedValue();
        // A new DisplayModeAction replaces the stored one only when a key changed or nothing is
        // stored yet, so FolderAppItem otherwise gets the same instance.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            DisplayModeAction displayModeAction = new DisplayModeAction();
            displayModeAction.useCurrentDisplay = z;
            displayModeAction.preferences = actionConsumer;
            displayModeAction.appInfo = app;
            displayModeAction.context = context;
            displayModeAction.onDone = function0;
            rememberedValue = displayModeAction;
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 onUpdateClick = (Function0) rememberedValue;
        ActionConsumer settings2 = this.preferences;
        Context context2 = this.context;
        Function0 function02 = this.onClick;
        // The plain open action is keyed on the same inputs except showTitles, which OpenAppAction
        // does not use.
        boolean changedInstance = composer.changedInstance(context2) | composer.changedInstance(app) | composer.changedInstance(settings2) | composer.changed(function02);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance || rememberedValue2 == Composer.Companion.getEmpty()) {
            OpenAppAction openAppAction = new OpenAppAction(0);
            openAppAction.context = context2;
            openAppAction.appInfo = app;
            openAppAction.preferences = settings2;
            openAppAction.onDone = function02;
            rememberedValue2 = openAppAction;
            composer.updateRememberedValue(rememberedValue2);
        }
        Function0 onOpenClick = (Function0) rememberedValue2;
        // The selection toggle is keyed only on app. showState is taken from this object when the
        // toggle is built, so a new showState alone does not rebuild it.
        boolean changedInstance2 = composer.changedInstance(app);
        Object rememberedValue3 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue3 == Composer.Companion.getEmpty()) {
            MutableState mutableState = this.showState;
            SelectionToggleAction selectionToggleAction = new SelectionToggleAction(1);
            selectionToggleAction.value = app;
            selectionToggleAction.selectedState = mutableState;
            rememberedValue3 = selectionToggleAction;
            composer.updateRememberedValue(rememberedValue3);
        }
        Function0 openDropdown = (Function0) rememberedValue3;
        // Passing 0 as the changed flags leaves FolderAppItem to compare each argument itself.
        FolderContentsDialogKt.FolderAppItem(app, imageLoader, isRepeatEnabled, onUpdateClick, onOpenClick, openDropdown, composer, 0);
        // Closes the group opened by startReplaceGroup before the three remembered values.
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
