package layout;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffset;

import kotlin.jvm.functions.Function1;

/**
 * Offset, padding and spacer of Compose foundation under the names the compiled layout code calls
 * them by. Sizes are in dp.
 */
public final class LayoutModifiers {

    private LayoutModifiers() {
    }

    /** Modifier.offset { }: moves the content by the offset that offset gives, read at placement. */
    public static Modifier offset(Modifier modifier, Function1<? super Density, IntOffset> offset) {
        return OffsetKt.offset(modifier, offset);
    }

    /** Modifier.padding(all). */
    public static Modifier padding(Modifier modifier, float all) {
        return PaddingKt.padding_3ABfNKs(modifier, all);
    }

    /** Modifier.padding(start, top, end, bottom) with a default mask (bits 0-3 in that order leave a side at 0 dp). */
    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return PaddingKt.padding_qDBjuR0$default(modifier, start, top, end, bottom, mask, null);
    }

    /** The Spacer composable. */
    public static void spacer(Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer(modifier, composer, changed);
    }
}
