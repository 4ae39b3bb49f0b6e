/*
 * Function1 that returns the stored amount with its sign chosen by kind and negate. It unboxes the
 * argument but otherwise ignores it.
 */
package app.library5;

import kotlin.jvm.functions.Function1;

public final class SignedOffset implements Function1 {
    public final int kind;

    public SignedOffset(int kind) {
        this.kind = kind;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object insertedOnDown) {
        switch (this.kind) {
            case 0: {
                boolean negate = this.negate;
                int amount = this.amount;
                ((Number) insertedOnDown).intValue();
                // Kind 0 negates when negate is false. For example, amount 10 gives -10 unless
                // negate is true.
                return Integer.valueOf(!negate ? -amount : amount);
            }
            default: {
                boolean negate = this.negate;
                int amount = this.amount;
                ((Number) insertedOnDown).intValue();
                // Other kinds do the reverse: with negate true, amount 10 gives -10.
                return Integer.valueOf(negate ? -amount : amount);
            }
        }
    }

    public int amount;
    public boolean negate;
}
