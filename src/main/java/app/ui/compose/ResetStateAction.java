/*
 * A no-argument callback that writes to two MutableState holders, with the values chosen by the
 * variant. Variant 0 sets the first to null and the second to a new AlignmentState. Variants 1, 3,
 * 7 and 8 set false and null. Variants 5 and 6 set false and false. Variants 2, 4 and any other
 * value set false and true. The first holder is always written before the second.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;

import app.alignment.AlignmentState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction
implements Function0 {
    public MutableState transform$delegate;
    public MutableState second$delegate;
    /**
     * Picks one of the four write patterns listed above; unlisted values share the pattern of
     * variants 2 and 4.
     */
    public final int variant;

    public ResetStateAction(MutableState mutableState, MutableState mutableState2, int n) {
        this.variant = n;
        this.transform$delegate = mutableState;
        this.second$delegate = mutableState2;
    }

    /**
     * Leaves both holders null, so they must be assigned before invoke or the first setValue
     * throws NullPointerException.
     */
    public ResetStateAction(int n) {
        this.variant = n;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default: {
                // The default branch also serves unlisted variants, for example 9 or -1.
                this.transform$delegate.setValue(Boolean.FALSE);
                this.second$delegate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 8: {
                this.transform$delegate.setValue(Boolean.FALSE);
                this.second$delegate.setValue(null);
                return Unit.INSTANCE;
            }
            case 7: {
                this.transform$delegate.setValue(Boolean.FALSE);
                this.second$delegate.setValue(null);
                return Unit.INSTANCE;
            }
            case 6: {
                // One Boolean.FALSE reference is shared by both writes, so the two holders end up
                // with the same value.
                Boolean bl = Boolean.FALSE;
                this.transform$delegate.setValue(bl);
                this.second$delegate.setValue(bl);
                return Unit.INSTANCE;
            }
            case 5: {
                Boolean bl = Boolean.FALSE;
                this.transform$delegate.setValue(bl);
                this.second$delegate.setValue(bl);
                return Unit.INSTANCE;
            }
            case 4: {
                this.transform$delegate.setValue(Boolean.FALSE);
                this.second$delegate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 3: {
                this.transform$delegate.setValue(Boolean.FALSE);
                this.second$delegate.setValue(null);
                return Unit.INSTANCE;
            }
            case 2: {
                this.transform$delegate.setValue(Boolean.FALSE);
                this.second$delegate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 1: {
                this.transform$delegate.setValue(Boolean.FALSE);
                this.second$delegate.setValue(null);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        // Only variant 0 reaches here. Each invoke creates a new AlignmentState, so repeated
        // resets never share one instance.
        this.transform$delegate.setValue(null);
        this.second$delegate.setValue(new AlignmentState());
        return Unit.INSTANCE;
    }
}
