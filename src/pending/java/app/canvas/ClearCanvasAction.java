/*
 * Action that clears the canvas page at owner's index through the CanvasStateHolder singleton.
 * Both kinds do the same thing, and owner must be set before invoke.
 */
package app.canvas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearCanvasAction implements Function0 {
    public JarnCanvasPage owner;
    public final int kind;

    public ClearCanvasAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        JarnCanvasPage owner = this.owner;
        switch (kind) {
            case 0:
                CanvasStateHolder.INSTANCE.clearPage(owner.index);
                break;
            default:
                CanvasStateHolder.INSTANCE.clearPage(owner.index);
                break;
        }
        return Unit.INSTANCE;
    }
}
