/*
 * Composable restart lambda that redraws the library theme grid with the captured item, drag
 * state, scale and click handler. Whichever kind it was built with, it makes the same call.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.theme5.Grid;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class CardFileContent implements Function2 {
    public Grid item;
    public LibraryGridPins dragState;
    public float uiScale;
    public Function3 onItemClick;
    public int mask;
    public final int kind;

    public CardFileContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        switch (this.kind) {
            case 0:
                ((Integer) value).intValue();
                // ORing 1 sets the lowest changed flag, which marks the restarted call as forced
                // so it runs instead of being skipped.
                LibraryBrowseKt.libraryThemeGrid(this.item, this.dragState, this.uiScale, this.onItemClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                break;
            default:
                ((Integer) value).intValue();
                LibraryBrowseKt.libraryThemeGrid(this.item, this.dragState, this.uiScale, this.onItemClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
