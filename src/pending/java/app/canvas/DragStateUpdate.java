/*
 * Every invoke overwrites all five target fields with the captured values, so the last call wins;
 * target must be set, or the first write throws NullPointerException.
 */
package app.canvas;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

// Copies the gesture flags and the settle callback into [target].
public final class DragStateUpdate implements Function0 {

    public SwipeState target;
    public boolean edgeSnap;
    public boolean snapEnabled;
    public boolean animating;
    public boolean dragging;
    public Function1 onRelease;

    @Override
    public final Object invoke() {
        target.isOpen = edgeSnap;
        target.hasHint = snapEnabled;
        target.isSnapped = animating;
        target.isLocked = dragging;
        target.onSettle = onRelease;
        return Unit.INSTANCE;
    }
}
