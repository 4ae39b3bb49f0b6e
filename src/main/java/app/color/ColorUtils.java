package app.color;

import androidx.compose.ui.graphics.ColorKt;

/** Colour conversions for the compiled composables. */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** The Compose colour value (Color's packed long) of an ARGB colour. */
    public static long colorOf(int argb) {
        return ColorKt.Color(argb);
    }
}
