/*
 * Repeats a collections call (kind 0) or a collectionGrid call (any other kind) from the stored
 * state, action callback and content, taking only the composer from invoke.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class UpdateScopeLambda implements Function2 {
    public ShelfViewState state;
    public Function1 onAction;
    public Function2 content;
    public int changedFlags;
    // Selects which of the shared lambda bodies runs.
    public final int kind;

    public UpdateScopeLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // In both branches bit 0 of changedFlags is set before updateChangedFlags, and the
                // int argument of invoke is never read.
                LibraryCollectionsKt.collections(state, onAction, content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                LibraryCollectionsKt.collectionGrid(state, onAction, content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
