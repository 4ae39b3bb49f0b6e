/*
 * Draws one lazy-grid cell for items[index]. It remembers three actions for that app and passes
 * them to AppSearchComposables.AppTile. A later action is rebuilt only when its own inputs change:
 * the display action, the intent action and the state updater each keep their own remembered slot.
 * The fields must be set before the grid calls invoke.
 */
package app.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import java.lang.invoke.VarHandle;
import java.util.List;

import app.launcher.model2.AppInfo;
import app.launcher4.AppRepository;
import app.ui.dialog.DisplayChooserController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

public final class LazyItemContent2 implements Function4 {
public DisplayChooserController viewModel;
public boolean selected;
public Context context;
public AppRepository callbacks;
public MutableState state;
public List items;

@Override
public final Object invoke(Object receiver, Object indexArg, Object composerArg, Object flagsArg) {
    LazyGridItemScope itemScope = (LazyGridItemScope) receiver;
    int index = ((Number) indexArg).intValue();
    Composer composer = (Composer) composerArg;
    int dirty = ((Number) flagsArg).intValue();
    DisplayChooserController viewModel = this.viewModel;
    boolean selected = this.selected;
    Context context = this.context;
    AppRepository callbacks = this.callbacks;

    // Compose keeps two bits for each parameter. For the item scope, 4 means changed and 2 means
    // same. For the index, 32 means changed and 16 means same. The composer is asked only when the
    // caller left those bits empty.
    if ((dirty & 6) == 0) {
        dirty |= composer.changed(itemScope) ? 4 : 2;
    }
    if ((dirty & 48) == 0) {
        dirty |= composer.changed(index) ? 32 : 16;
    }
    // Skipping needs the scope bit 2, the index bit 16 and bit 128 to be set, and the force bit 1
    // to be clear. For example, 2|16|128 = 146 skips. If the index changed, the flags are 2|32|128
    // = 162, and 162 & 147 = 130, so the cell runs.
    if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1117249557, dirty, -1,
                    "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
        }
        // index must be within items, or List.get throws.
        AppInfo appInfo = (AppInfo) this.items.get(index);
        composer.startReplaceGroup(-23326257);
        // The changed checks are joined with a plain | so that every check runs. Each check reads
        // and updates its own slot, and short-circuiting would shift later slots out of line.
        boolean changed = composer.changed(selected) | composer.changedInstance(callbacks) | composer.changedInstance(appInfo)
                | composer.changedInstance(viewModel) | composer.changedInstance(context);
        // The three remembered values are read in a fixed order inside this replace group.
        // Reordering them would hand each one the slot of another.
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            ToDisplayAction toDisplayAction = new ToDisplayAction(0);
            rememberedValue = toDisplayAction;
            toDisplayAction.selected = selected;
            toDisplayAction.repository = callbacks;
            toDisplayAction.app = appInfo;
            toDisplayAction.controller = viewModel;
            toDisplayAction.context = context;
            // The fence makes sure the field writes are done before the reference is stored in the
            // composer.
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 toDisplay = (Function0) rememberedValue;
        boolean intentInputsChanged = composer.changedInstance(context) | composer.changedInstance(appInfo) | composer.changedInstance(callbacks);
        Object rememberedIntent = composer.rememberedValue();
        if (intentInputsChanged || rememberedIntent == Composer.Companion.getEmpty()) {
            IntentAction action = new IntentAction(0);
            rememberedIntent = action;
            action.context = context;
            action.app = appInfo;
            action.repository = callbacks;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(rememberedIntent);
        }
        Function0 intentAction = (Function0) rememberedIntent;
        boolean appChanged = composer.changedInstance(appInfo);
        Object rememberedUpdater = composer.rememberedValue();
        // Only appInfo keys this updater. A new state field alone does not rebuild it, so it keeps
        // the MutableState it first captured.
        if (appChanged || rememberedUpdater == Composer.Companion.getEmpty()) {
            MutableState state = this.state;
            SetStateUpdater updater = new SetStateUpdater(0);
            rememberedUpdater = updater;
            updater.app = appInfo;
            updater.state = state;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(rememberedUpdater);
        }
        AppSearchComposables.AppTile(appInfo, null, toDisplay, intentAction, (Function0) rememberedUpdater, composer, 8);
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    } else {
        composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
}
}
