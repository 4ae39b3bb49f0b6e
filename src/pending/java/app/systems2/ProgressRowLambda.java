/*
 * Restart lambda that redraws a colour percent row (kind 0) or a card file position (other kinds)
 * from the saved count, fraction, amount and callback.
 */
package app.systems2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.library5.LibraryCardFileRailKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Function;
import kotlin.Unit;

public final class ProgressRowLambda implements Function2 {
    public int count;
    public int fraction;
    public float amount;
    public int changedFlags;
    public Function callback;

    @Override
    public Object invoke(Object composer, Object flags) {
        Composer composer2 = (Composer) composer;
        int flags2 = ((Integer) flags).intValue();

        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        switch (this.kind) {
            case 0:
                // callback must be a Function1 here. This call takes amount before fraction,
                // unlike the other kind.
                SystemEditorRows.ColorPercentRow(this.count, this.amount, this.fraction, (Function1) this.callback, composer2, $changed);
                break;
            default:
                // callback must be a Function0 for this kind, or the cast throws
                // ClassCastException.
                LibraryCardFileRailKt.CardFilePosition(this.count, this.fraction, (Function0) this.callback, this.amount, composer2, $changed);
                break;
        }
        return Unit.INSTANCE;

    }
    public final int kind;
    public ProgressRowLambda(int kind) { this.kind = kind; }

}
