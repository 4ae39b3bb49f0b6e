package app.util;

import android.content.Context;
import android.util.TypedValue;

import kotlin.math.MathKt;

/**
 * Superclass of the system keys (SystemKey, GenericType), and shared helpers: rounding of a float
 * and reading a boolean theme attribute.
 */
public abstract class CoreUtils {

    /** For the subclasses. */
    protected CoreUtils() {
    }

    /** value rounded to the nearest int, halves away from zero; NaN throws IllegalArgumentException. */
    public static int roundFloatToInt(float value) {
        return MathKt.roundToInt(value);
    }

    /**
     * The boolean that the current theme of context gives attribute, or defaultValue when the theme
     * does not set it to a boolean.
     */
    public static boolean resolveBooleanAttribute(Context context, int attribute, boolean defaultValue) {
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(attribute, typedValue, true)
                && typedValue.type == TypedValue.TYPE_INT_BOOLEAN) {
            return typedValue.data != 0;
        }
        return defaultValue;
    }
}
