/*
 * Restart callback that reruns libraryCollectionItemTile with the item, click and focus handlers,
 * modifier, size and art fit it stores. It takes the composer from its first argument and ignores
 * the second. The stored changed and defaults flags carry the original call's parameter state into
 * the rerun.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.theme5.ArtFit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableWrapper implements Function2 {
    public KeyedTitle item;
    public Function0 onClick;
    public Modifier modifier;
    public float size;
    public Function0 onFocus;
    public ArtFit artFit;
    public int changed;
    public int defaults;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Bit 0 is set in the stored flags before updateChangedFlags adjusts them for the rerun;
        // defaults is passed through as stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LibraryCollectionItemsKt.libraryCollectionItemTile(this.item, this.onClick, this.modifier, this.size, this.onFocus, this.artFit, (Composer) obj, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
