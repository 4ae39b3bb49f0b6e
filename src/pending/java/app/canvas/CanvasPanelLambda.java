/*
 * Restart callback for CanvasMultiPicker: the caller copies the original arguments into the
 * fields, and invoke reads each into a local before replaying them in the picker's parameter
 * order. It passes two change-flag words, with 1 OR-ed into the first so the rerun executes, and
 * mode unchanged as the final int.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restarts the multi-picker composable. */
public final class CanvasPanelLambda implements Function2 {
    public Function0 onDismiss;
    public CanvasPickSelection state;
    public Function1 onRemove;
    public Function1 onEdit;
    public Function1 onOpen;
    public Function1 onSkip;
    public Function1 onShare;
    public Function1 onPause;
    public Function1 onPlay;
    public int mode;
    public Function1 onRetry;
    public List items;
    public int extraFlags;
    public String title;
    public String label;
    public int flags;
    public String url;
    public String subtitle;

    @Override
    public final Object invoke(Object $composer, Object p1) {
        String str = this.title;
        List list = this.items;
        Function1 function1 = this.onPlay;
        Function1 function12 = this.onPause;
        CanvasPickSelection canvasPickSelection = this.state;
        Function1 function14 = this.onSkip;
        String str2 = this.subtitle;
        Function1 function15 = this.onOpen;
        String str3 = this.url;
        Function1 function16 = this.onShare;
        Function0 function0 = this.onDismiss;
        Function1 function17 = this.onRetry;
        Function1 function13 = this.onRemove;
        String str4 = this.label;
        Function1 function18 = this.onEdit;
        int i = this.flags;
        int i2 = this.extraFlags;
        int i3 = this.mode;
        Composer composer = (Composer) $composer;
        // The picker takes title, items, onPlay, onPause, state, onSkip, subtitle, onOpen, url,
        // onShare, onDismiss, onRetry, onRemove, label and onEdit in that order, which differs
        // from the field order, so a new argument must go in by position.
        CanvasSearchPickerKt.CanvasMultiPicker(str, list, function1, function12, canvasPickSelection, function14, str2, function15, str3, function16, function0, function17, function13, str4, function18, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), RecomposeScopeImplKt.updateChangedFlags(i2), i3);
        return Unit.INSTANCE;
    }
}
