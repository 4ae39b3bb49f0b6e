/*
 * Wraps a clear-screen request as a no-argument Kotlin function. Invoking it calls clearScreen on
 * the stored ScreenLayoutStore with the stored index and returns Unit, and it does so for every
 * caseIndex value.
 */
package app.ui;

import app.launcher4.ScreenLayoutStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedCallAction implements Function0 {
    public final int caseIndex;
    public final ScreenLayoutStore target;
    public final int index;

    public IndexedCallAction(ScreenLayoutStore target, int index, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Every caseIndex, 0 or any other value, ends in the same clearScreen(index) call.
        switch (caseIndex) {
            case 0:
                this.target.clearScreen(this.index);
                break;
            default:
                this.target.clearScreen(this.index);
                break;
        }
        return Unit.INSTANCE;
    }
}
