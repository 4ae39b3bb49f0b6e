/*
 * Bundles the composition value supplier and the canvas layout with the callbacks for selection,
 * actions, long actions, moves, resizes, drops, swaps, taps, dismissal, changes and ending. It
 * also carries a flag and two haptic pulses.
 */
package app.canvas;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.launcher.model.CanvasLayout;
import app.theme3.CompositionValueSupplier;

public final class CanvasScreenState {
    public CompositionValueSupplier supplier;
    public CanvasLayout layout;
    public Function1 onSelect;
    public Function2 onAction;
    public Function2 onLongAction;
    public Function1 onMove;
    public Function1 onResize;
    public Function1 onDrop;
    public Function1 onSwap;
    public Function1 onTap;
    public Function1 onDismiss;
    public Function1 onChange;
    public Function1 onEnd;
    public boolean flag;
    public HapticPulse hapticFirst;
    public HapticPulse hapticSecond;

    static {
        // Reading CanvasLayout.Companion makes CanvasLayout initialize when this class
        // initializes.
        CanvasLayout.Companion companion = CanvasLayout.Companion;
    }
}
