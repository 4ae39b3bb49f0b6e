/*
 * Composable cell content for a grid: each call draws one empty box whose aspect ratio comes from
 * size and which is filled with color in shape. The item scope and index are ignored, so every
 * cell is drawn the same way.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.shape.RoundedCornerShape;

public final class GridCellContent implements Function4 {
    public float size;
    public long color;
    public RoundedCornerShape shape;

    @Override
    public final Object invoke(Object itemScope, Object index, Object composerArg, Object changedArg) {
        float fSize = this.size;
        long lColor = this.color;
        RoundedCornerShape rShape = this.shape;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // When the masked flags equal exactly 128 (bit 0x80 set, bit 1 clear), the composer may
        // skip the body and jump to the group end.
        if (composer.shouldExecute((changed & 0x81) != 128, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1349959860, changed, -1, "com.example.calvivio.library.LibrarySkeletonGrid.<anonymous>.<anonymous>.<anonymous> (LibraryFocusGrid.kt:318)");
            }
            Modifier box = Modifier.Companion;
            float size = fSize;
            boolean height = false;
            Modifier sized =
                    AspectRatioKt.aspectRatio(box, size, height);
            long tint = lColor;
            RoundedCornerShape shape = rShape;
            Modifier background =
                    BackgroundKt.background_bw27NRU(sized, tint, shape);
            // The background is applied after the aspect ratio, so the color fills the ratio-sized
            // area.
            BoxKt.Box(background, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
