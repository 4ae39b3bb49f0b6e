/*
 * Restart callback for composables that take a single LibraryState; it re-invokes the chosen one
 * with the captured state and the stored flags. Kinds 0 and 1 both call AllGamesFocusLine, kind 2
 * calls collectionListTitle, and every other kind calls gameListTitle.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableRestartLambda implements Function2 {
    public final int kind;
    public int changedFlags;
    /**
     * Read at invoke time, so it must be set before the composer restarts the scope.
     */
    public LibraryState state;

    public ComposableRestartLambda(int kind) {
        this.kind = kind;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                LibraryState libraryState = this.state;
                int flags = this.changedFlags;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The second argument must be an Integer or the cast fails. Setting the lowest bit
                // on the flags makes Compose treat the call as forced instead of skipping it.
                LibraryScreensKt.AllGamesFocusLine(libraryState, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 1: {
                LibraryState libraryState = this.state;
                int flags = this.changedFlags;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                LibraryScreensKt.AllGamesFocusLine(libraryState, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 2: {
                LibraryState libraryState = this.state;
                int flags = this.changedFlags;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                LibraryCollectionsKt.collectionListTitle(libraryState, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            default: {
                LibraryState libraryState = this.state;
                int flags = this.changedFlags;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Any kind other than 0, 1 and 2 lands here, negative values included.
                LibraryStageKt.gameListTitle(libraryState, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
