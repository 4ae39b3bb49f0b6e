/*
 * Calls one of two composables again with stored arguments when Compose restarts its scope. Kind 0
 * calls AppVisibilityComponents.AppVisibilityItem, and any other kind calls
 * DialogComponents.AppSelectionItem with the same arguments. The composer comes from the first
 * argument, the second argument is ignored, and flags gets its low bit set before
 * updateChangedFlags.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.launcher.ImageLoader2;
import app.model2.AppInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ui.components.dialog.DialogComponents;

/** Merged restart lambdas, selected by kind. */
public final class ComposableUpdater implements Function2 {
    public AppInfo model; public boolean enabled; public ImageLoader2 settings; public Function0 onAction; public int flags; public final int kind;
    public ComposableUpdater(int k){ kind = k; }
    @Override
    public final Object invoke(Object a1, Object a2) {
        switch (kind) {
            case 0: { AppVisibilityComponents.AppVisibilityItem(model, enabled, settings, onAction, (Composer) a1, RecomposeScopeImplKt.updateChangedFlags(flags | 1)); return Unit.INSTANCE; }
            default: { DialogComponents.AppSelectionItem(model, enabled, settings, onAction, (Composer) a1, RecomposeScopeImplKt.updateChangedFlags(flags | 1)); return Unit.INSTANCE; }
        }
    }
}
