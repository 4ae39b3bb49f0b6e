/*
 * Renders one cell of a lazy grid of folder apps. It reads the AppInfo at the given index, builds
 * three remembered callbacks from the public fields and passes them with the app to folderAppItem.
 * The fields must be set before the grid invokes this. Each run consumes three remembered slots in
 * a fixed order inside one replace group, so the three remember steps must stay in this order and
 * always run together.
 */
package app.ui.dialog;

import android.content.Context;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.launcher.model2.AppInfo;
import app.launcher4.AppRepository;
import app.launcher4.HiddenAppsStore;
import app.launcher4.JingleLoader;
import app.ui.ChainedAction;
import app.ui.SetStateUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

public final class GridItemStateLambda implements Function4 {
    public Context context;
    public boolean enabled;
    public MutableState stateHolder;
    public ArrayList items;
    public Function0 onClick;
    public JingleLoader itemModifierState;
    public AppRepository toggleState;
    public HiddenAppsStore selectionState;
    public DisplayChooserController gridState;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyGridItemScope scope = (LazyGridItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int flags = ((Number) obj4).intValue();

        HiddenAppsStore selectionState = this.selectionState;
        boolean enabled = this.enabled;
        AppRepository toggleState = this.toggleState;
        DisplayChooserController gridState = this.gridState;
        Context context = this.context;
        MutableState stateHolder = this.stateHolder;
        Function0 onClick = this.onClick;

        int changedFlags = flags;
        // Unless the caller already set them, bits 2 and 4 record whether the scope changed, and
        // bits 16 and 32 do the same for the index.
        if ((flags & 6) == 0) {
            changedFlags |= composer.changed(scope) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            changedFlags |= composer.changed(index) ? 32 : 16;
        }

        // Skips only when the masked flags equal 146, which needs caller bit 128 with both
        // arguments unchanged (128|2|16) and force bit 1 clear.
        if (!composer.shouldExecute((changedFlags & 147) != 146, changedFlags & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1117249557, changedFlags, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
            }

            AppInfo app = (AppInfo) this.items.get(index);
            composer.startReplaceGroup(338898232);

            JingleLoader useCompactLayout = this.itemModifierState;
            // Read on every run and not part of any remember key, so a change in this setting
            // needs no callback rebuild to reach the cell.
            boolean showLabels = selectionState.isShowAppNames();

            // The click handler is rebuilt when enabled, toggleState, the app, gridState, context
            // or onClick changes, or when the slot is empty on first composition.
            boolean invalid$iv = ((composer.changed(enabled) |
                    composer.changedInstance(toggleState)) |
                    composer.changedInstance(app)) |
                    composer.changedInstance(gridState) |
                    composer.changedInstance(context) |
                    composer.changed(onClick);

            Object rememberedValue$iv = composer.rememberedValue();
            if (invalid$iv || rememberedValue$iv == Composer.Companion.getEmpty()) {
                FolderAppClickLambda clickLambda = new FolderAppClickLambda();
                rememberedValue$iv = clickLambda;
                clickLambda.useChooser = enabled;
                clickLambda.chooser = toggleState;
                clickLambda.item = app;
                clickLambda.controller = gridState;
                clickLambda.context = context;
                clickLambda.onDone = onClick;
                // Orders the field writes before the handler is stored in the slot table.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedValue$iv);
            }
            Function0 function0 = (Function0) rememberedValue$iv;

            // The second slot holds a ChainedAction keyed on context, app, toggleState and
            // onClick; enabled and gridState do not affect it.
            boolean invalidContext$iv = (composer.changedInstance(context) |
                    composer.changedInstance(app)) |
                    composer.changedInstance(toggleState) |
                    composer.changed(onClick);

            Object rememberedContext$iv = composer.rememberedValue();
            if (invalidContext$iv || rememberedContext$iv == Composer.Companion.getEmpty()) {
                ChainedAction chainedAction = new ChainedAction(1);
                rememberedContext$iv = chainedAction;
                chainedAction.subject = context;
                chainedAction.source = app;
                chainedAction.handler = toggleState;
                chainedAction.next = onClick;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedContext$iv);
            }
            Function0 function02 = (Function0) rememberedContext$iv;

            // The third slot is keyed only on the app instance; stateHolder is copied into the
            // updater only when the updater is rebuilt.
            boolean invalidStateHolder$iv = composer.changedInstance(app);
            Object rememberedStateHolder$iv = composer.rememberedValue();
            if (invalidStateHolder$iv || rememberedStateHolder$iv == Composer.Companion.getEmpty()) {
                SetStateUpdater stateUpdater = new SetStateUpdater(3);
                rememberedStateHolder$iv = stateUpdater;
                stateUpdater.value = app;
                stateUpdater.state = stateHolder;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedStateHolder$iv);
            }

            // Passes the layout holder, the label flag and the three callbacks in slot order:
            // click handler, chained action, then state updater.
            FolderContentsDialogKt.folderAppItem(
                    app,
                    useCompactLayout,
                    showLabels,
                    function0,
                    function02,
                    (Function0) rememberedStateHolder$iv,
                    composer,
                    8
            );

            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
