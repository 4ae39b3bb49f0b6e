package layout;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Padding, offset and spacer of Compose foundation under the names the compiled layout code calls
 * them by. Sizes are in dp; a mask is Kotlin's default-argument mask, where a set bit leaves that
 * argument at its default of 0 dp.
 */
public final class PaddingModifiers {

    private PaddingModifiers() {
    }

    /** Modifier.padding(all). */
    public static Modifier padding(Modifier modifier, float all) {
        return PaddingKt.padding_3ABfNKs(modifier, all);
    }

    /** Modifier.padding(paddingValues). */
    public static Modifier padding(Modifier modifier, PaddingValues paddingValues) {
        return PaddingKt.padding(modifier, paddingValues);
    }

    /** Modifier.padding(horizontal, vertical) with a default mask (bit 0 horizontal, bit 1 vertical). */
    public static Modifier padding(Modifier modifier, float horizontal, float vertical, int mask) {
        return PaddingKt.padding_VpY3zN4$default(modifier, horizontal, vertical, mask, null);
    }

    /** Same as {@link #padding(Modifier, float, float, int)}. */
    public static Modifier paddingAxes(Modifier modifier, float horizontal, float vertical, int mask) {
        return PaddingKt.padding_VpY3zN4$default(modifier, horizontal, vertical, mask, null);
    }

    /** Same as {@link #padding(Modifier, float, float, int)}. */
    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical, int mask) {
        return PaddingKt.padding_VpY3zN4$default(modifier, horizontal, vertical, mask, null);
    }

    /** Modifier.padding(start, top, end, bottom) with a default mask (bits 0-3 in that order). */
    public static Modifier paddingSides(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return PaddingKt.padding_qDBjuR0$default(modifier, start, top, end, bottom, mask, null);
    }

    /** Same as {@link #paddingSides}. */
    public static Modifier paddingEach(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return PaddingKt.padding_qDBjuR0$default(modifier, start, top, end, bottom, mask, null);
    }

    /** Modifier.systemBarsPadding(): keeps the content clear of the status and navigation bars. */
    public static Modifier insetsPadding(Modifier modifier) {
        return WindowInsetsPadding_androidKt.systemBarsPadding(modifier);
    }

    /** Modifier.offset(x, y). */
    public static Modifier offset(Modifier modifier, float x, float y) {
        return OffsetKt.offset_VpY3zN4(modifier, x, y);
    }

    /** The Spacer composable. */
    public static void spacer(Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer(modifier, composer, changed);
    }
}
