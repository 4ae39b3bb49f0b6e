/*
 * Resets a pair of states by storing the captured int in valueState and setting progressState to
 * 0. The argument passed to invoke is never read, and both branches end with the same two writes.
 */
package app.ui;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetStateLambda implements Function1 {
    public int value;
    public MutableState valueState;
    public MutableFloatState progressState;
    public final int caseIndex;

    public ResetStateLambda(int i) {
        caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseIndex) {
            case 0: {
                Integer boxedValue = value;
                List items = SelectorItemsKt.items;
                // value is stored boxed, so readers of valueState get an Integer. The progress
                // reset follows, so both states change in the same call.
                valueState.setValue(boxedValue);
                progressState.setFloatValue(0.0f);
                return Unit.INSTANCE;
            }
            default:
                valueState.setValue(value);
                progressState.setFloatValue(0.0f);
                return Unit.INSTANCE;
        }
    }
}
