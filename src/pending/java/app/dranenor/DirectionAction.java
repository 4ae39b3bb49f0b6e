/*
 * A no-argument callback that sends one fixed command, chosen by its index, to a
 * PointerDispatcher: either a drag in one of four directions or a click.
 */
package app.dranenor;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DirectionAction implements Function0 {
    /**
     * Must be set before invoke runs; the constructor does not set it.
     */
    public PointerDispatcher controller;
    public final int index;

    public DirectionAction(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        PointerDispatcher pointerDispatcher = this.controller;
        Unit unit = Unit.INSTANCE;
        // Indexes 0, 3 and 4 drag right, up and down, and 1 and 2 click with false and true. Any
        // other index, negative ones included, drags left.
        switch (i) {
            case 0:
                pointerDispatcher.onDrag(Direction.Right);
                return unit;
            case 1:
                pointerDispatcher.emitClick(false);
                return unit;
            case 2:
                pointerDispatcher.emitClick(true);
                return unit;
            case 3:
                pointerDispatcher.onDrag(Direction.Up);
                return unit;
            case 4:
                pointerDispatcher.onDrag(Direction.Down);
                return unit;
            default:
                pointerDispatcher.onDrag(Direction.Left);
                return unit;
        }
    }
}
