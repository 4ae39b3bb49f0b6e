/*
 * Reads a value from the SheetState in holder, which must be set before invoke: case 0 reads a
 * SheetValue through nested fields, and any other case returns field c.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;

public final class StateValueGetter implements Function0 {
    public final int caseIndex;
    public SheetState holder;

    public StateValueGetter(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return (SheetValue) holder.d.g.getValue();
            default:
                return holder.c;
        }
    }
}
