/*
 * Calls one composable with the stored text, color and flag masks: mode 0 renders
 * ShadeCustomizeControlsKt.TextContent and any other mode renders CanvasItemTileKt.TileLabel. The
 * Composer comes from invoke's first argument; the second is ignored.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import canvas.ui.CanvasItemTileKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContentLambda implements Function2 {
    public String text;
    public long color;
    public int changedFlags;
    /**
     * Passed through unchanged, while changedFlags gets bit 0 set by updateChangedFlags.
     */
    public int defaultFlags;
    public final int mode;

    public TextContentLambda(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                long j = this.color;
                String str = this.text;
                int i = this.changedFlags;
                int i2 = this.defaultFlags;
                // Both targets take the masks first and the text last, after the Composer.
                ShadeCustomizeControlsKt.TextContent(RecomposeScopeImplKt.updateChangedFlags(i | 1), i2, j, (Composer) obj, str);
                break;
            default:
                String str2 = this.text;
                long j2 = this.color;
                int i4 = this.changedFlags;
                int i5 = this.defaultFlags;
                CanvasItemTileKt.TileLabel(RecomposeScopeImplKt.updateChangedFlags(i4 | 1), i5, j2, (Composer) obj, str2);
                break;
        }
        return Unit.INSTANCE;
    }
}
