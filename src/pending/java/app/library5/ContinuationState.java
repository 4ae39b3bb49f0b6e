/*
 * Suspension record for LibraryCardFileKt.animateScrollTo. Across a suspension it keeps the
 * Animatable, the motion token, a start index, a count and the state label. When resumed, it
 * stores the result, sets the label's sign bit and calls animateScrollTo again with itself. That
 * function then restores its position from these fields rather than from the other arguments.
 */
package app.library5;

import androidx.compose.animation.core.Animatable;
import app.ixtelor.theme.MotionToken;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public Animatable owner;
    public MotionToken list;
    public int startIndex;
    public int count;
    public Object result;
    public int label;

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return LibraryCardFileKt.animateScrollTo(null, 0, null, 0, this);
    }
}
