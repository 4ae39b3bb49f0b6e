/*
 * Calls one of three ShelfViewState composables again, with the stored view state and changed
 * flags. Kinds 0 to 2 call LibraryCollectionManageHost, kind 3 calls collectionList, and any other
 * kind calls gameList. The Integer argument is only null-checked or unboxed; the callee receives
 * the stored flags with bit 0 ORed in.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public ShelfViewState content;
    public int changedFlags;
    /**
     * Set once by the constructor; values above 3 all fall to the gameList branch.
     */
    public final int kind;

    public ComposeContentLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch (this.kind) {
            case 0:
                ShelfViewState viewModel = this.content;
                int changedFlags = this.changedFlags;
                ((Integer) i).getClass();
                // Kinds 0, 1 and 2 run identical code, so kind only tells those instances apart.
                LibraryCollectionManageKt.LibraryCollectionManageHost(viewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                ShelfViewState viewModel2 = this.content;
                int changedFlags2 = this.changedFlags;
                ((Integer) i).getClass();
                LibraryCollectionManageKt.LibraryCollectionManageHost(viewModel2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags2 | 1));
                return Unit.INSTANCE;
            case 2:
                ShelfViewState viewModel3 = this.content;
                int changedFlags3 = this.changedFlags;
                ((Integer) i).getClass();
                LibraryCollectionManageKt.LibraryCollectionManageHost(viewModel3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags3 | 1));
                return Unit.INSTANCE;
            case 3:
                ShelfViewState viewModel4 = this.content;
                int changedFlags4 = this.changedFlags;
                ((Integer) i).getClass();
                // Kind 3 is the only kind that reaches collectionList.
                LibraryCollectionsKt.collectionList(viewModel4, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags4 | 1));
                return Unit.INSTANCE;
            default:
                ShelfViewState viewModel5 = this.content;
                int changedFlags5 = this.changedFlags;
                ((Integer) i).intValue();
                // Reached by any kind other than 0 to 3, including negative values.
                LibraryStageKt.gameList(viewModel5, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags5 | 1));
                return Unit.INSTANCE;
        }
    }
}
