/*
 * Restart lambda for one of two composables, chosen by kind: kind 0 replays
 * CanvasOptionsMenu.CanvasOptionsMenuContent, and any other kind replays
 * AppOptionsDialogKt.showAppOptionsDialog. Both calls take the same menu arguments in different
 * orders, so one set of public fields serves both, and payload is the only field whose type
 * depends on kind. Fields are assigned after construction and read each time Compose invokes the
 * lambda with a composer. The stored flags pass through updateChangedFlags, with bit 0 forced on
 * changedBits so the replay is not skipped.
 */
package ui.components.apps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.launcher.model2.AppInfo;
import app.launcher4.DisplayTarget;
import app.ui.dialog.AppOptionsDialogKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeForwarder implements Function2 {
    public final int kind;
    public AppInfo theme;
    public DisplayTarget target;
    public Function0 onClick;
    public Function0 onLongClick;
    public Function1 onSelect;
    public boolean enabled;
    public float alpha;
    public Function1 onDelete;
    public boolean visible;
    public Function0 onShow;
    public Function0 onHide;
    public Function0 onDismiss;
    public Function0 onConfirm;
    public Function0 content;
    public Function0 onReset;
    public boolean expanded;
    public Function1 onItem;
    /**
     * Holds the app name as a String for kind 0 and a Function0 for other kinds; a value of the
     * other type fails with ClassCastException when invoke casts it.
     */
    public Object payload;
    public int changedBits;
    public int extraFlags;
    public int groupKey;

    public ComposeForwarder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0: {
                // The cast to String means a forwarder of kind 0 must hold a name or null here.
                String appName = (String) this.payload;
                DisplayTarget target = this.target;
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
                Function0 content = this.content;
                Function0 onReset = this.onReset;
                boolean expanded = this.expanded;
                Function1 onItem = this.onItem;
                int changedBits = this.changedBits;
                int extraFlags = this.extraFlags;
                int groupKey = this.groupKey;
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                // Argument order follows CanvasOptionsMenuContent: name, target, enabled, theme;
                // content and onReset are forwarded, not replaced by null.
                CanvasOptionsMenu.CanvasOptionsMenuContent(appName, target, enabled, theme, alpha, visible, onClick, onLongClick, onSelect, onDelete, onShow, onHide, onDismiss, onConfirm, content, onReset, expanded, onItem, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), RecomposeScopeImplKt.updateChangedFlags(extraFlags), groupKey);
                break;
            }
            default: {
                AppInfo theme = this.theme;
                DisplayTarget target = this.target;
                Function0 onClick = this.onClick;
                Function0 onLongClick = this.onLongClick;
                Function1 onSelect = this.onSelect;
                boolean enabled = this.enabled;
                float alpha = this.alpha;
                Function1 onDelete = this.onDelete;
                boolean visible = this.visible;
                Function0 onShow = this.onShow;
                Function0 onHide = this.onHide;
                Function0 onDismiss = this.onDismiss;
                Function0 onConfirm = this.onConfirm;
                Function0 content = this.content;
                Function0 onReset = this.onReset;
                boolean expanded = this.expanded;
                Function1 onItem = this.onItem;
                // In this branch payload becomes the last callback argument of the dialog.
                Function0 payload = (Function0) this.payload;
                int changedBits = this.changedBits;
                int extraFlags = this.extraFlags;
                int groupKey = this.groupKey;
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                // Argument order differs from kind 0: theme comes first and enabled follows
                // onSelect.
                AppOptionsDialogKt.showAppOptionsDialog(theme, target, onClick, onLongClick, onSelect, enabled, alpha, onDelete, visible, onShow, onHide, onDismiss, onConfirm, content, onReset, expanded, onItem, payload, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), RecomposeScopeImplKt.updateChangedFlags(extraFlags), groupKey);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
