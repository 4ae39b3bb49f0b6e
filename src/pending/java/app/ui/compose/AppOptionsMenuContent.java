/*
 * A composable body that passes its fourteen public fields, unchanged and in declaration order, to
 * AppOptionsMenuKt.AppOptionsMenuContent, using the composer it is given. When the composer
 * reports that nothing changed, the call is skipped. Callers fill in the fields before the lambda
 * runs.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import app.launcher.ActionEvent;
import app.model2.AppInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AppOptionsMenuContent implements Function2 {
    public String title;
    public ActionEvent options;
    public boolean enabled;
    public AppInfo colors;
    public float elevation;
    public boolean expanded;
    public Function0 onEdit;
    public Function0 onDelete;
    public Function1 onSelect;
    public Function1 onDismiss;
    public Function0 onShare;
    public Function0 onRename;
    public Function0 onPin;
    public Function0 onDuplicate;

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        // The low two bits equal 2 when no input changed, so execution is requested only in other
        // cases, and bit 0 goes in as the second argument. On skip, skipToGroupEnd keeps the
        // composer's group structure consistent.
        if (composer2.shouldExecute(true ^ ((changedFlags & 3) == 2), changedFlags & 1)) {
            // The trace start and end calls are paired and run only while a trace is in progress.
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-1078215679, changedFlags, -1, "jr.brian.home.ui.components.apps.AppOptionsMenu.<anonymous> (AppOptionsMenu.kt:42)");
            }
            // The two trailing zero arguments pass no flag bits to the callee.
            AppOptionsMenuKt.AppOptionsMenuContent(this.title, this.options, this.enabled, this.colors, this.elevation, this.expanded, this.onEdit, this.onDelete, this.onSelect, this.onDismiss, this.onShare, this.onRename, this.onPin, this.onDuplicate, composer2, 0, 0);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
