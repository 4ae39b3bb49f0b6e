/*
 * Content lambda of an options menu. When Compose runs it, it forwards its stored menu arguments
 * to CanvasOptionsMenu.CanvasOptionsMenuContent, passing null in the two Function0 slots that
 * follow onConfirm. It follows the skippable pattern: draw when shouldExecute allows, otherwise
 * call skipToGroupEnd. Trace events wrap the call only while a trace is in progress.
 */
package ui.components.apps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.launcher.model2.AppInfo;
import app.launcher4.DisplayTarget;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AppOptionsMenuContent implements Function2 {
    public String appName;
    public DisplayTarget style;
    public boolean enabled;
    public AppInfo theme;
    public float alpha;
    public boolean visible;
    public Function0 onClick;
    public Function0 onLongClick;
    public Function1 onSelect;
    public Function1 onDelete;
    public Function0 onShow;
    public Function0 onHide;
    public Function0 onDismiss;
    public Function0 onConfirm;
    public boolean expanded;
    public Function1 onItem;

    @Override
    public final Object invoke(Object o, Object o1) {
        String appName = this.appName;
        DisplayTarget style = this.style;
        boolean enabled = this.enabled;
        AppInfo theme = this.theme;
        float alpha = this.alpha;
        boolean visible = this.visible;
        Function0 onClick = this.onClick;
        Function0 onLongClick = this.onLongClick;
        Function1 onSelect = this.onSelect;
        Function1 onDelete = this.onDelete;
        Function0 onShow = this.onShow;
        Function0 onHide = this.onHide;
        Function0 onDismiss = this.onDismiss;
        Function0 onConfirm = this.onConfirm;
        boolean expanded = this.expanded;
        Function1 onItem = this.onItem;
        Composer composer = (Composer) o;
        // (intValue & 3) == 2 means the inputs are unchanged, which lets shouldExecute return
        // false and the body be skipped.
        int intValue = ((Integer) o1).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(286122552, intValue, -1, "com.example.home.ui.components.apps.AppOptionsMenu.<anonymous> (AppOptionsMenu.kt:44)");
            }
            // Passes null for the content and onReset slots, whereas ComposeForwarder kind 0
            // forwards both.
            CanvasOptionsMenu.CanvasOptionsMenuContent(appName, style, enabled, theme, alpha, visible, onClick, onLongClick, onSelect, onDelete, onShow, onHide, onDismiss, onConfirm, null, null, expanded, onItem, composer, 4096, 0, 49152);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the menu emitted earlier in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
