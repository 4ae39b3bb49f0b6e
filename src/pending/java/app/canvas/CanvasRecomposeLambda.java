/*
 * Restart lambda for CanvasGridView.CanvasSlot. It holds the entry, the cell metrics, the
 * selected, enabled and hovered flags, the style, the title, the corner radius and the click
 * callback, so a restarted scope redraws the slot with the same arguments.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.launcher.model.EntryMatcher;
import kotlin.jvm.functions.Function3;

public final class CanvasRecomposeLambda implements Function2 {
    public EntryMatcher layoutState;
    public CanvasMetrics cellData;
    public boolean isSelected;
    public boolean isEnabled;
    public boolean isHovered;
    public GestureState style;
    public String title;
    public float cornerRadius;
    public Function3 onClick;
    public int changedFlags;
    public int extraFlags;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj is the Composer and obj2 is not read. Bit 1 is added only to changedFlags, while
        // extraFlags passes through unchanged.
        CanvasGridView.CanvasSlot(this.layoutState, this.cellData, this.isSelected, this.isEnabled, this.isHovered, this.style, this.title, this.cornerRadius, this.onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
