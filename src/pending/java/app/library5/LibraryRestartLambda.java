/*
 * Restart callback for closedLane. It holds the lane, the row and column counts, three display
 * flags, the spacing state, the modifier and the change flags, and passes them back in
 * closedLane's parameter order when the composer restarts the scope.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.bridge.IndexState;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LibraryRestartLambda implements Function2 {
    public IndexState spacing;
    public int columns;
    public boolean showTitle;
    public Modifier modifier;
    public boolean showSpine;
    public int changedFlags;
    public int rows;
    public LibraryLane state;
    public boolean highlighted;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LibraryLane state = this.state;
        int rows = this.rows;
        int columns = this.columns;
        boolean showTitle = this.showTitle;
        boolean showSpine = this.showSpine;
        boolean highlighted = this.highlighted;
        IndexState spacing = this.spacing;
        Modifier modifier = this.modifier;
        int changedFlags = this.changedFlags;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The composer arrives as the first argument, and the second must be an Integer. ORing 1
        // into the stored flags makes the restarted call run as forced.
        LibraryLaneRows.closedLane(state, rows, columns, showTitle, showSpine, highlighted, spacing, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
