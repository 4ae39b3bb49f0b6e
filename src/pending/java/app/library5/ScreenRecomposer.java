/*
 * A restart lambda that re-runs libraryCollectionAppHost with the stored shelf state, collection
 * state and item holder. Every kind value leads to the same call, with changedFlags carrying bit 0
 * so the body runs again.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.options.ItemHolder;
import config.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenRecomposer implements Function2 {
    public ShelfViewState system;
    public CollectionViewState state;
    public ItemHolder navigation;
    public int changedFlags;
    public final int kind;

    public ScreenRecomposer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            // The incoming changed value is unboxed but not used; only the stored flags are passed
            // on.
            case 0:
                ((Number) changedObj).intValue();
                AppHelpers.libraryCollectionAppHost(this.system, this.state, this.navigation, (Composer) composerObj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ((Number) changedObj).intValue();
                AppHelpers.libraryCollectionAppHost(this.system, this.state, this.navigation, (Composer) composerObj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
