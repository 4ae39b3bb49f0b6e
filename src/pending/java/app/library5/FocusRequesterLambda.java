/*
 * Kind 0 sends invoke to CardFileDrawerEntry and any other value to focusRequesterBox. Both
 * receive the stored requester, callback and flags, and the int argument is read but unused.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart block that re-invokes a focus-requester composable with the captured arguments.
public final class FocusRequesterLambda implements Function2 {

    /**
     * Flags from the first call. ORing in 1 before updateChangedFlags makes the re-invoked
     * composable run instead of skipping.
     */
    public int changedFlags;

    public FocusRequester focusRequester;

    public Function0 onRequest;

    // Selects which composable invoke calls.
    public final int kind;

    public FocusRequesterLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (kind) {
            case 0: {
                Composer comp2 = (Composer) a;
                ((Integer) b).intValue();

                LibraryCardFileDrawerKt.CardFileDrawerEntry(this.focusRequester, this.onRequest, comp2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            // Any kind other than 0 lands here.
            default: {
                Composer comp2 = (Composer) a;
                ((Integer) b).intValue();
                LaneMapCompanion.focusRequesterBox(this.focusRequester, this.onRequest, comp2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
