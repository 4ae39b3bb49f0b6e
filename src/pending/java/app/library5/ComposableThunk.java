/*
 * Restart thunk that replays one of two composables with arguments stored in its fields. Modes 0
 * and 1 redraw a library section from LibraryState, three ints, a LazyListState and
 * LibraryActions. Other modes redraw the grid dimension selector from a label, two ints, a change
 * callback and a focus requester. The creator sets the fields before Compose calls invoke, passing
 * the Composer as the first argument.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import app.ui.settings2.GridDimensionSelectorKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.LazyListState;

public final class ComposableThunk implements Function2 {
    /**
     * LibraryState in modes 0 and 1, the selector's label string otherwise.
     */
    public Object value;
    public int first;
    public int second;
    public int third;
    /**
     * LazyListState in modes 0 and 1, the selector's change callback otherwise.
     */
    public Object callback;
    public Object target;
    /**
     * Changed flags in modes 0 and 1. In other modes it holds the defaults mask, and third holds
     * the changed flags instead.
     */
    public int fourth;
    public final int mode;

    public ComposableThunk(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (mode) {
            case 0:
                {
                    LibraryState library = (LibraryState) this.value;
                    int first = this.first;
                    int second = this.second;
                    int third = this.third;
                    LazyListState state = (LazyListState) this.callback;
                    LibraryActions actions = (LibraryActions) this.target;
                    int changed = this.fourth;
                    Composer composer = (Composer) o;
                    // changed | 1 sets the force bit, so the replayed section runs rather than
                    // skips.
                    LibrarySections.Section(library, first, second, third, state, actions, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 1:
                {
                    LibraryState library = (LibraryState) this.value;
                    int first = this.first;
                    int second = this.second;
                    int third = this.third;
                    LazyListState state = (LazyListState) this.callback;
                    LibraryActions actions = (LibraryActions) this.target;
                    int changed = this.fourth;
                    Composer composer = (Composer) o;
                    LibrarySections.Section(library, first, second, third, state, actions, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            default:
                {
                    String label = (String) this.value;
                    int first = this.first;
                    int second = this.second;
                    Function1 onChange = (Function1) this.callback;
                    FocusRequester requester = (FocusRequester) this.target;
                    int changed = this.third;
                    int defaults = this.fourth;
                    Composer composer = (Composer) o;
                    // The defaults mask passes through untouched, so parameters the first call
                    // left at their defaults stay defaulted on replay.
                    GridDimensionSelectorKt.GridDimensionSelector(label, first, second, onChange, requester, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
