package layout;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

/**
 * Size modifiers of Compose foundation under the names the compiled layout code calls them by.
 * Every fill method takes the fraction of the incoming maximum to fill; sizes are in dp.
 */
public final class SizeModifiers {

    private SizeModifiers() {
    }

    /** Modifier.fillMaxWidth(fraction). */
    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    /** Same as {@link #fillMaxWidth}. */
    public static Modifier fillWidth(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    /** Same as {@link #fillMaxWidth}. */
    public static Modifier fillWidthFraction(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    /** Modifier.fillMaxHeight(fraction). */
    public static Modifier fillMaxHeight(Modifier modifier, float fraction) {
        return SizeKt.fillMaxHeight(modifier, fraction);
    }

    /** Same as {@link #fillMaxHeight}. */
    public static Modifier fillHeight(Modifier modifier, float fraction) {
        return SizeKt.fillMaxHeight(modifier, fraction);
    }

    /** Modifier.fillMaxSize(fraction). */
    public static Modifier fillMaxSize(Modifier modifier, float fraction) {
        return SizeKt.fillMaxSize(modifier, fraction);
    }

    /** Same as {@link #fillMaxSize}. */
    public static Modifier fillSize(Modifier modifier, float fraction) {
        return SizeKt.fillMaxSize(modifier, fraction);
    }

    /** Same as {@link #fillMaxSize}. */
    public static Modifier fillFraction(Modifier modifier, float fraction) {
        return SizeKt.fillMaxSize(modifier, fraction);
    }

    /** Same as {@link #fillMaxSize}. */
    public static Modifier fillSizeFraction(Modifier modifier, float fraction) {
        return SizeKt.fillMaxSize(modifier, fraction);
    }

    /** Same as {@link #fillMaxSize}. */
    public static Modifier sizeFraction(Modifier modifier, float fraction) {
        return SizeKt.fillMaxSize(modifier, fraction);
    }

    /** Same as {@link #fillMaxSize}. */
    public static Modifier fraction(Modifier modifier, float fraction) {
        return SizeKt.fillMaxSize(modifier, fraction);
    }

    /** Modifier.size(size): the same width and height. */
    public static Modifier size(Modifier modifier, float size) {
        return SizeKt.size_3ABfNKs(modifier, size);
    }

    /** Modifier.size(width, height). */
    public static Modifier size(Modifier modifier, float width, float height) {
        return SizeKt.size_VpY3zN4(modifier, width, height);
    }

    /** Modifier.height(height). */
    public static Modifier height(Modifier modifier, float height) {
        return SizeKt.height_3ABfNKs(modifier, height);
    }

    /** Modifier.heightIn(min, max); an Unspecified bound leaves that side open. */
    public static Modifier heightInRange(Modifier modifier, float min, float max) {
        return SizeKt.heightIn_VpY3zN4(modifier, min, max);
    }

    /** Modifier.widthIn(min, max) with Kotlin's default mask: a set bit 0 leaves min, bit 1 max unspecified. */
    public static Modifier sizeRange(Modifier modifier, float min, float max, int mask) {
        return SizeKt.widthIn_VpY3zN4$default(modifier, min, max, mask, null);
    }

    /** Modifier.weight(weight) of a row or column child, filling the share it gets. */
    public static Modifier weight(Modifier modifier, float weight) {
        return ColumnScopeInstance.INSTANCE.weight(modifier, weight, true);
    }
}
