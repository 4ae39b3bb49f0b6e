/*
 * Two-argument composable body, called with a Composer and an Integer, that renders content
 * through LibraryLaneRows.laneCount for kind 0 or through LibraryOpenLaneKt.openHeading for any
 * other kind; the Integer is unboxed and ignored.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSlotLambda implements Function2 {
    public LibraryLane content;
    public int changedFlags;
    public final int kind;

    public ComposableSlotLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // changedFlags | 1 sets the force bit, so the called composable runs its body
                // instead of skipping.
                LibraryLaneRows.laneCount(content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                LibraryOpenLaneKt.openHeading(content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
