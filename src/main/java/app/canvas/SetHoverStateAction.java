/*
 * Callback that publishes the canvas header status into the shared ArtStateHolder.state. It copies
 * the page index, page count, home page, arrange step, moving flag and options callback into a
 * fresh CanvasHeaderStatus, or writes null when no page is set. Observers of that state see either
 * a filled snapshot or null.
 */
package app.canvas;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.lang.invoke.VarHandle;

public final class SetHoverStateAction implements Function0 {
    public JarnCanvasPage page;
    public int pageCount;
    public int homePage;
    public ArrangeMode arrangeStep;
    public boolean moving;
    public Function0 onOptions;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState state = ArtStateHolder.state;
        CanvasHeaderStatus hoverState;
        if (this.page != null) {
            int pageIndex = this.page.index;
            hoverState = new CanvasHeaderStatus();
            hoverState.pageIndex = pageIndex;
            hoverState.pageCount = this.pageCount;
            hoverState.homePage = this.homePage;
            hoverState.arrangeStep = this.arrangeStep;
            hoverState.moving = this.moving;
            hoverState.onOptions = this.onOptions;
            // The fence orders the field writes above before the object is handed to the state, so
            // readers elsewhere see the filled fields.
            VarHandle.storeStoreFence();
        } else {
            hoverState = null;
        }
        ArtStateHolder.state.setValue(hoverState);
        return Unit.INSTANCE;
    }
}
