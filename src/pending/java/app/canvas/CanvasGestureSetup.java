/*
 * When invoked, assembles a new GestureCallbacks from the captured handlers plus two HapticPulse
 * objects bound to view, then assigns it to owner.state, replacing the previous one. Every field
 * must be set before invoke, since each is read once and copied.
 */
package app.canvas;

import android.view.View;

import java.lang.invoke.VarHandle;

import app.common.Lambdas;
import app.launcher.model.CanvasLayout;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

// Builds the gesture callbacks for [owner]'s state, with grab and tick
// haptics on [view].
public final class CanvasGestureSetup implements Function0 {

    public CanvasPointerTarget owner;
    public boolean hasSelection;
    public CanvasLayout selection;
    public Function1 onTap;
    public Function1 onDrag;
    public Function2 onDrop;
    public Function1 onLift;
    public Function2 onMove;
    public Function1 onRelease;
    public Function1 onCancel;
    public Function1 onPalm;
    public Function1 onFolder;
    public Function1 onHold;
    public Function1 onDismiss;
    public View view;

    @Override
    public final Object invoke() {
        CanvasPointerState state = owner.state;
        // Callbacks are enabled only when hasSelection is true and selection is non-null;
        // selection is still passed along when enabled is false.
        boolean enabled = hasSelection && selection != null;
        HapticPulse grab = new HapticPulse(0);
        grab.view = view;
        // The store-store fence keeps the view write ahead of later stores, so the pulse is
        // complete before anything referencing it is published.
        VarHandle.storeStoreFence();
        Lambdas defaultAction = new Lambdas(12);
        HapticPulse tick = new HapticPulse(1);
        tick.view = view;
        VarHandle.storeStoreFence();
        GestureCallbacks callbacks = new GestureCallbacks();
        callbacks.enabled = enabled;
        callbacks.selection = selection;
        callbacks.onTap = onTap;
        callbacks.onDrag = onDrag;
        callbacks.onDrop = onDrop;
        callbacks.onLift = onLift;
        callbacks.grabHaptic = grab;
        callbacks.defaultAction = defaultAction;
        callbacks.tickHaptic = tick;
        callbacks.onMove = onMove;
        callbacks.onRelease = onRelease;
        callbacks.onCancel = onCancel;
        callbacks.onPalm = onPalm;
        callbacks.onFolder = onFolder;
        callbacks.onHold = onHold;
        callbacks.onDismiss = onDismiss;
        VarHandle.storeStoreFence();
        // Assigned last, after the final fence, so a reader of state.callbacks sees every field of
        // the new object already written.
        state.callbacks = callbacks;
        return Unit.INSTANCE;
    }
}
