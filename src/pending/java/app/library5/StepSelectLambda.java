/*
 * Handles selection input for a stacked list. Kind 0 moves from current by a signed step, and kind
 * 1 jumps to a given index; both go through updateSelection tagged Location.Step. In kind 1,
 * choosing the index already held in current activates that item through identityOf instead of
 * selecting it again.
 */
package app.library5;

import kotlin.ranges.RangesKt;
import androidx.compose.runtime.MutableState;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class StepSelectLambda implements Function1 {
    public int current;
    public LibraryListConfig cardFile;
    public List items;
    public MutableState selection;
    public MutableState listState;
    // Selects which of the shared lambda bodies runs.
    public final int kind;

    public StepSelectLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                int step = ((Integer) obj).intValue();
                // With an empty list the target stays 0 and is still passed to updateSelection.
                // For example, current 3, step -5 and ten items give coerceIn(-2, 0, 9) = 0.
                int iCoerceInInt = 0;
                // Moves by the given step, clamped to the list bounds.
                if (this.items.size() > 0) {
                    iCoerceInInt = RangesKt.coerceIn(this.current + step, 0, this.items.size() - 1);
                }
                LibraryStacksKt.updateSelection(this.cardFile, this.items, this.selection, this.listState, iCoerceInInt, Location.Step);
                return Unit.INSTANCE;
            default:
                int iIntValue = ((Integer) obj).intValue();
                // Selecting the already-selected entry activates it.
                if (iIntValue == this.current) {
                    // An index outside items throws from List.get before identityOf runs.
                    this.cardFile.identityOf.invoke(this.items.get(iIntValue));
                } else {
                    LibraryStacksKt.updateSelection(this.cardFile, this.items, this.selection, this.listState, iIntValue, Location.Step);
                }
                return Unit.INSTANCE;
        }
    }
}
