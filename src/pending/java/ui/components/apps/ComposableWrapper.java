/*
 * Restart callback that calls a row composable again with captured arguments: FloatingAppRow for
 * kind 0 and FolderAppRow for any other kind. The kind is fixed at construction, and the other
 * fields must be assigned before the first invoke.
 */
package ui.components.apps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.launcher.model2.AppInfo;
import app.launcher4.JingleLoader;
import app.ui.dialog.CreateFolderDialogKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public AppInfo app;
    public boolean selected;
    public JingleLoader loader;
    public Function0 onClick;
    public int changed;
    public final int kind;

    public ComposableWrapper(int kind) {
        this.kind = kind;
    }

    // Restarts the composable chosen by kind with the captured arguments.
    @Override
    public final Object invoke(Object p0, Object obj) {
        Composer composer = (Composer) p0;
        ((Integer) obj).intValue();
        switch (this.kind) {
            case 0:
                // The low bit is set on the captured flags before they pass through
                // updateChangedFlags, the usual form for a Compose restart call.
                FloatingAppRowKt.FloatingAppRow(this.app, this.selected, this.loader, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                CreateFolderDialogKt.FolderAppRow(this.app, this.selected, this.loader, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
