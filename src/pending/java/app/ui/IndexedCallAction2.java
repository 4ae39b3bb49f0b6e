/*
 * Sets the owner view model's progress to the stored index and then runs the stored callback, in
 * that order. Every kind value reaches the same default branch, so kind has no effect on the
 * result.
 */
package app.ui;

import app.pritenex.PriteNexViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedCallAction2 implements Function0 {
    public final int kind;
    public final int index;
    public final Function0 callback;
    public final PriteNexViewModel owner;

    public IndexedCallAction2(PriteNexViewModel owner, int index, Function0 callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default: {
                // The progress update comes first, so it has already been made when the callback
                // runs.
                this.owner.setProgress(this.index);
                this.callback.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
