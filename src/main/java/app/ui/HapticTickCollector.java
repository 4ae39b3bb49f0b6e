/*
 * Collects integer flow values. For each one it plays a text-handle-move haptic, hands the value
 * to onMove, and then calls FocusRequesterFactory.increment on indexState with 1.
 */
package app.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;

import app.ui2.FocusRequesterFactory;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;

public final class HapticTickCollector implements FlowCollector {
public HapticFeedback haptic;
public Function1 onMove;
public MutableIntState indexState;

@Override
public final Object emit(Object value, Continuation continuation) {
    // Each emitted value must be a Number; the cast throws otherwise. All three fields must be set
    // before the first emit, because none is checked for null.
    int intValue = ((Number) value).intValue();
    HapticFeedback hapticFeedback = haptic;
    hapticFeedback.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getTextHandleMove_5zf0vsI());
    onMove.invoke(new Integer(intValue));
    FocusRequesterFactory.increment(indexState, 1);
    return Unit.INSTANCE;
}
}
