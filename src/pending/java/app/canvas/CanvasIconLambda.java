/*
 * Restart callback that holds one composable call's arguments in loosely typed fields, with the
 * target chosen by the kind set at construction. Kinds 0 and 1 cast sheetState, theme and shape to
 * CanvasGrab, CanvasBoardGeometry and GestureState for CanvasMoveChip. Any other kind reads
 * sheetState as an ImageVector, theme as a String and shape as a Function0 for TransportButton.
 * Each field must hold the type its kind expects, or the cast throws ClassCastException.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.media.TransportButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts the move chip or the transport button composable. */
public final class CanvasIconLambda implements Function2 {
    public final int kind;
    public float height;
    /**
     * Holds a GestureState for kinds 0 and 1 and a Function0 for every other kind.
     */
    public Object shape;
    public float width;
    public int changedFlags;
    public Object sheetState;
    public boolean tinted;
    public Object theme;

    public CanvasIconLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object $composer, Object p1) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) $composer;
                // The saved flags get 1 OR-ed in so the rerun executes instead of skipping.
                CanvasMoveGuides.CanvasMoveChip((CanvasGrab) this.sheetState, (CanvasBoardGeometry) this.theme, (GestureState) this.shape, this.width, this.height, this.tinted, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 1:
                Composer composer2 = (Composer) $composer;
                CanvasMoveGuides.CanvasMoveChip((CanvasGrab) this.sheetState, (CanvasBoardGeometry) this.theme, (GestureState) this.shape, this.width, this.height, this.tinted, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                Composer composer3 = (Composer) $composer;
                TransportButton.TransportButton((ImageVector) this.sheetState, (String) this.theme, this.width, this.height, this.tinted, (Function0) this.shape, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
