/*
 * Selects variant index on the update dialog view model, then runs action, in that order, so
 * action starts only after selectVariant returns. All four kind branches perform the same two
 * calls.
 */
package app.ui.screens;

import app.viewmodel.UpdateDialogViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectThenRunAction implements Function0 {
    public final int kind;
    public final UpdateDialogViewModel owner;
    public final int index;
    public final Function0 action;

    /**
     * Argument order is view model, index, action, then kind; index and kind are both ints, so
     * swapping them compiles but selects the wrong variant.
     */
    public SelectThenRunAction(UpdateDialogViewModel updateDialogViewModel, int i, Function0 function0, int i2) {
        this.kind = i2;
        this.owner = updateDialogViewModel;
        this.index = i;
        this.action = function0;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.owner.selectVariant(this.index);
                // action must be non-null; a null action throws only after selectVariant has
                // already changed the selection.
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.owner.selectVariant(this.index);
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.owner.selectVariant(this.index);
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.owner.selectVariant(this.index);
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
