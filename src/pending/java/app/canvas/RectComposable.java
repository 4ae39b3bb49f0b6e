/*
 * Captures the entry, the rectangle's x, y, width and height, and whether to show the size, so the
 * resize handles are redrawn with the same values when their scope restarts.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.launcher.model.EntryMatcher;

/**
 * Restart lambda for CanvasResizeHandles. Bit 1 in the flags forces the restarted call to run.
 */
public final class RectComposable implements Function2 {
    public EntryMatcher entry;
    public float x;
    public float y;
    public float width;
    public float height;
    public boolean showSize;
    public int flags;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj is the Composer and obj2 is not read.
        CanvasResizeLayout.CanvasResizeHandles(this.entry, this.x, this.y, this.width, this.height, this.showSize, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
