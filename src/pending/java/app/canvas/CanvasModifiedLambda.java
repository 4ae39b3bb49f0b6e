/*
 * Restart lambda for CanvasChipLabel that keeps the label, the text and background colors, the
 * modifier and both flag words, so the chip can be recomposed with identical arguments.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CanvasModifiedLambda implements Function2 {
    public String label;
    public long textColor;
    public long backgroundColor;
    public Modifier modifier;
    public int changedFlags;
    public int extraFlags;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only changedFlags gets bit 1 OR-ed in before updateChangedFlags; extraFlags is passed
        // through as captured.
        CanvasMoveGuides.CanvasChipLabel(this.label, this.textColor, this.backgroundColor, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
