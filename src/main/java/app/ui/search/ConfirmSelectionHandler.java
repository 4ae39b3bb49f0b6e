/*
 * Callback given one selected string, with two behaviours picked by the variant passed at
 * construction. Variant 0 reports a single pick as (value, null), sets the shared state to false
 * and then calls the dismiss callback. Any other variant toggles the value in a set held by the
 * same state and hands the new set and the dismiss callback to the result callback, which decides
 * whether to dismiss.
 */
package app.ui.search;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfirmSelectionHandler implements Function1 {
    public Function2 $onResult;
    public Function0 $onDismiss;
    public MutableState $selectionState;
    /**
     * Picks the branch in invoke: 0 for a single pick, any other value for the set toggle. It is
     * fixed for the life of the object.
     */
    public final int variant;

    public ConfirmSelectionHandler(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Function2 function2 = this.$onResult;
                Function0 function0 = this.$onDismiss;
                MutableState mutableState = this.$selectionState;
                String str = (String) obj;
                // A null value throws NullPointerException before any callback runs.
                str.getClass();
                function2.invoke(str, null);
                // The state is set to false before dismiss is called, so the dismiss callback
                // already sees it closed.
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                break;
            default:
                Function2 function22 = this.$onResult;
                Function0 function02 = this.$onDismiss;
                // In this branch the same field holds a Set rather than a Boolean.
                State state = this.$selectionState;
                String str2 = (String) obj;
                str2.getClass();
                // Toggle the entry in the current selection.
                function22.invoke(((Set) state.getValue()).contains(str2) ? SetsKt.minus((Set) state.getValue(), str2) : SetsKt.plus((Set) state.getValue(), str2), function02);
                break;
        }
        return Unit.INSTANCE;
    }
}
