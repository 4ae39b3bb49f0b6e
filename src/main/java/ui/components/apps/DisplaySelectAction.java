/*
 * A no-argument callback that reports a display choice through the callbacks stored in its fields,
 * with the branch picked by $tag. Tags 0 and 2 select PRIMARY_DISPLAY and tags 1 and 3 select
 * CURRENT_DISPLAY. In each of these, an optional onCancel gets false first, then onSelect gets the
 * target, then onDone runs. Any other tag calls onDone for a CanvasGestureState, passes that
 * state's preview snapshot to onCancel when the state is non-null, and finally calls onSelect with
 * null. All three fields must be assigned before invoke.
 */
package ui.components.apps;

import app.launcher4.DisplayTarget;
import canvas.ui.CanvasGestureState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DisplaySelectAction implements Function0 {

    /**
     * Fixed at construction; values 0 to 3 get a display branch, and every other value gets the
     * gesture-state branch.
     */
    public final int $tag;

    /**
     * Assigned after construction; in tags 0 to 3 it runs last, while the default branch calls it
     * as a supplier of gesture state.
     */
    public Function0 onDone;
    public Function1 onCancel;
    public Function1 onSelect;

    public DisplaySelectAction(int i) {
        this.$tag = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$tag) {
            case 0: {
                Function1 onCancel = this.onCancel;
                Function1 onSelect = this.onSelect;
                Function0 onDone = this.onDone;
                // Only onCancel is null-checked in these branches, so onSelect and onDone must
                // already be set.
                if (onCancel != null) {
                    onCancel.invoke(false);
                }
                onSelect.invoke(DisplayTarget.PRIMARY_DISPLAY);
                onDone.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 onCancel2 = this.onCancel;
                Function1 onSelect2 = this.onSelect;
                Function0 onDone2 = this.onDone;
                if (onCancel2 != null) {
                    onCancel2.invoke(false);
                }
                onSelect2.invoke(DisplayTarget.CURRENT_DISPLAY);
                onDone2.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                Function1 onCancel3 = this.onCancel;
                Function1 onSelect3 = this.onSelect;
                Function0 onDone3 = this.onDone;
                if (onCancel3 != null) {
                    onCancel3.invoke(false);
                }
                onSelect3.invoke(DisplayTarget.PRIMARY_DISPLAY);
                onDone3.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                Function1 onCancel4 = this.onCancel;
                Function1 onSelect4 = this.onSelect;
                Function0 onDone4 = this.onDone;
                if (onCancel4 != null) {
                    onCancel4.invoke(false);
                }
                onSelect4.invoke(DisplayTarget.CURRENT_DISPLAY);
                onDone4.invoke();
                return Unit.INSTANCE;
            }
            default: {
                Function0 onDone5 = this.onDone;
                Function1 onCancel5 = this.onCancel;
                Function1 onSelect5 = this.onSelect;
                // The result is cast, so onDone must return a CanvasGestureState or null here; any
                // other type fails the cast.
                CanvasGestureState canvasGestureStaterememberCanvasGestureStateinvoke = (CanvasGestureState) onDone5.invoke();
                if (canvasGestureStaterememberCanvasGestureStateinvoke != null) {
                    onCancel5.invoke(canvasGestureStaterememberCanvasGestureStateinvoke.getPreviewSnapshot());
                }
                // Runs whether or not a gesture state was returned.
                onSelect5.invoke(null);
                return Unit.INSTANCE;
            }
        }
    }
}
