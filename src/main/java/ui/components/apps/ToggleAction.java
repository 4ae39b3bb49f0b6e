/*
 * Commits a float value through a callback, sets a boolean state to false and then calls a
 * completion callback, in that order.
 */
package ui.components.apps;

import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ToggleAction implements Function0 {
    public Function0 ACTION_INIT;
    public final int caseId;
    public MutableFloatState arg1;
    public MutableState arg2;
    public Function1 arg3;

    public ToggleAction(int n) {
        this.caseId = n;
    }

    @Override
    public final Object invoke() {
        // Case 0 needs arg3 to be set; every other caseId skips the value report when arg3 is null
        // but still clears the flag and completes.
        switch (caseId) {
            case 0: {
                Function1 onValue = arg3;
                Function0 onDone = ACTION_INIT;
                FloatState value = arg1;
                MutableState state = arg2;
                // The float is read at invoke time, so the latest value of arg1 is reported, not
                // the one held at construction.
                onValue.invoke(value.getFloatValue());
                state.setValue(Boolean.FALSE);
                onDone.invoke();
                break;
            }
            default: {
                Function1 onValue = arg3;
                Function0 onDone = ACTION_INIT;
                FloatState value = arg1;
                MutableState state = arg2;
                if (onValue != null) {
                    onValue.invoke(value.getFloatValue());
                }
                state.setValue(Boolean.FALSE);
                onDone.invoke();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
