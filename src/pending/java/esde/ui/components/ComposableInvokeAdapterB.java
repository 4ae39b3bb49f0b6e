/*
 * Re-runs one of two picker overlays with a stored list, selection callback and dismiss callback
 * when a composer invokes it, ignoring the second argument. Variant 0 calls
 * AppPickerComponents.AppPickerOverlay and any other variant calls BadgeComposables.BadgePicker,
 * each with the same three values.
 */
package esde.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.dialog.BadgeComposables;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Composer callback that calls one of two list composables again with the
 * stored arguments, chosen by {@code variant}.
 */
public final class ComposableInvokeAdapterB implements Function2 {

    public Function1 onSelect;
    public Function0 onDismiss;
    public List items;
    public int changedFlags;
    public final int variant;

    public ComposableInvokeAdapterB(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                // changedFlags comes from the overlay's earlier call. OR-ing in 1 sets the bit
                // that forces the restarted call to run.
                AppPickerComponents.AppPickerOverlay(items, onSelect, onDismiss, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            default: {
                BadgeComposables.BadgePicker(items, onSelect, onDismiss, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
