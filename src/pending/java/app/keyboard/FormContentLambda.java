/*
 * Replays a QwertyKeyboard call from stored fields: invoke takes the Composer as its first
 * argument, unboxes and discards the integer second argument, and passes the seventeen fields in
 * order, then the composer and the three masks.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class FormContentLambda implements Function2 {
    public String label;
    public Modifier modifier;
    public boolean isEnabled;
    public boolean isChecked;
    public boolean isError;
    public boolean isLoading;
    public boolean isVisible;
    public boolean isExpanded;
    public boolean isDismissible;
    public SnapshotStateMap values;
    public Function1 onValueChange;
    public Function1 onSelect;
    public Function0 onClick;
    public Function0 onDismiss;
    public Function0 onConfirm;
    public Function0 onCancel;
    public Function0 onRetry;
    /**
     * First changed mask; invoke sets its lowest bit before passing it through updateChangedFlags.
     */
    public int changedFlags;
    /**
     * Second changed mask; it goes through updateChangedFlags without its lowest bit being set.
     */
    public int changedFlags2;
    public int defaultFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        QwertyKeyboardLayouts.QwertyKeyboard(this.label, this.modifier, this.isEnabled, this.isChecked, this.isError, this.isLoading, this.isVisible, this.isExpanded, this.isDismissible, this.values, this.onValueChange, this.onSelect, this.onClick, this.onDismiss, this.onConfirm, this.onCancel, this.onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
