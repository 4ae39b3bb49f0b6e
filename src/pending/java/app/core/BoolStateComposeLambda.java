/*
 * Restart callback for a composable: each time it is invoked with a Composer, it calls MainContent
 * again with the same captured flags, slots and content lambdas.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class BoolStateComposeLambda implements Function2 {
    public boolean flagOne, flagTwo, flagThree; public Function1 slotOne, slotTwo, slotThree, slotFour;
    public Function0 contentOne, contentTwo;
    public int changedBits;
    @Override public final Object invoke(Object screen, Object version) {
        // OR-ing 1 into changedBits sets bit 0, which Compose treats as a forced recomposition,
        // before the flags are updated.
        MainContentKt.MainContent(this.flagOne, this.flagTwo, this.contentOne,
                this.flagThree, this.contentTwo, this.slotOne, this.slotTwo,
                this.slotThree, this.slotFour, (androidx.compose.runtime.Composer)screen,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
