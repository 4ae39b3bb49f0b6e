package app.ui.screens;

import app.viewmodel.UpdateDialogViewModel;
import kotlin.Unit;

/**
 * Every kind runs the same two steps. The variant is selected first, so the action already sees
 * the new selection. kind is the last constructor argument.
 */
public final class SelectThenRunAction implements t8.a_2 {
    public final int kind;
    public final UpdateDialogViewModel owner;
    public final int index;
    public final t8.a_2 action;

    public SelectThenRunAction(UpdateDialogViewModel updateDialogViewModel, int i, t8.a_2 function0, int i2) {
        this.kind = i2;
        this.owner = updateDialogViewModel;
        this.index = i;
        this.action = function0;
    }

    @Override // t8.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.owner.selectVariant(this.index);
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
