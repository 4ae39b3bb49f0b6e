/*
 * A one-argument callback whose variant decides how it handles its input: 0 takes a picked image
 * Uri, 1 takes a package name to toggle, and any other value takes a chosen WidgetInfo. Each
 * variant hands its work to a coroutine launched in scope. The generic Object fields are cast
 * differently by each variant, so they must be filled with the types that variant expects, or
 * invoke throws a ClassCastException.
 */
package ui.components.dialog;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import java.util.Set;

public final class PickerCallbacks implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public PickerCallbacks(int id) {
        this.variant = id;
    }
    public coroutines.CoroutineScope scope;
    public kotlin.jvm.functions.Function0 onDone;
    /**
     * context, stateHolder, folderState, first and second take different types depending on the
     * variant. For example, folderState is a Function2 in variant 0, a MutableState of a set in
     * variant 1, and an activity result launcher in variant 2.
     */
    public Object context;
    public Object stateHolder;
    public Object folderState;
    public Object first;
    public Object second;
    public int position;
    @Override
    public final Object invoke(Object p1) {
        switch (this.variant) {
            case 0:
            {
                coroutines.CoroutineScope scope = this.scope;
                app.launcher.AppTools folder = (app.launcher.AppTools) this.stateHolder;
                String appName = (String) this.first;
                int tabIndex = this.position;
                String folderId = (String) this.second;
                kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2) this.folderState;
                kotlin.jvm.functions.Function0 onDone = this.onDone;
                Context context = (Context) this.context;

                Uri uri = (Uri) p1;

                // A null Uri, such as when the picker returns nothing, is ignored, and no
                // coroutine starts.
                if (uri != null) {
                    coroutines.CoroutinesKt.launch$default(
                            scope, null,
                            new FolderBackgroundImageSaver(
                                    folder, appName, uri, tabIndex, folderId,
                                    content, onDone, context, null),
                            3
                    );
                }

                return kotlin.Unit.INSTANCE;
            }
            case 1:
            {
                coroutines.CoroutineScope t_stateholder = this.scope;
                MutableState fname = (MutableState) this.folderState;
                app.launcher.AppTools folder = (app.launcher.AppTools) this.stateHolder;
                int tabIndex = this.position;
                String folderId = (String) this.first;
                String appName = (String) this.second;
                app.display.HandleState getViewModelStore = (app.display.HandleState) this.context;
                kotlin.jvm.functions.Function0 onFailure = this.onDone;

                String pkg = (String) p1;

                String packageName = pkg;
                String it = packageName;

                // The toggle builds a new set: a package that is present is removed and one that
                // is absent is added. It is written back to the state before the save starts.
                Set selected = ((Set) fname.getValue()).contains(it)
                        ? (Set) kotlin.collections.SetsKt.minus((Set) fname.getValue(), it)
                        : (Set) kotlin.collections.SetsKt.plus((Set) fname.getValue(), it);
                fname.setValue(selected);

                Set unit = selected;
                // The save receives the set that was just written and does not read the state
                // again, so it persists exactly this toggle even if the state changes again before
                // the coroutine runs.
                coroutines.CoroutinesKt.launch$default(
                        t_stateholder,
                        null,
                        new SelectionSaveEffect(
                                unit, folder, tabIndex, folderId, appName,
                                getViewModelStore, onFailure, null),
                        3);
                return kotlin.Unit.INSTANCE;
            }
            default:
            {
                coroutines.CoroutineScope scope = this.scope;
                app.home.WidgetViewModel folder = (app.home.WidgetViewModel) this.stateHolder;
                Context it = (Context) this.context;
                app.launcher.ListItemState party = (app.launcher.ListItemState) this.first;
                int info = this.position;
                kotlin.jvm.functions.Function0 loadPlaced = this.onDone;
                kotlin.jvm.functions.Function0 exportJson = (kotlin.jvm.functions.Function0) this.second;
                androidx.activity.compose.ManagedActivityResultLauncher onRequestUsageAccess = (androidx.activity.compose.ManagedActivityResultLauncher) this.folderState;

                widgets.WidgetInfo widget = (widgets.WidgetInfo) p1;
                // getClass makes a null widget fail at once with a NullPointerException instead of
                // failing inside the coroutine.
                widget.getClass();
                widgets.WidgetInfo selectedWidget = widget;

                coroutines.CoroutinesKt.launch$default(scope, null,
                        new app.core.HomeWidgetTask(
                                folder, it, selectedWidget, party,
                                info, loadPlaced, exportJson,
                                onRequestUsageAccess, null)
                , 3);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
