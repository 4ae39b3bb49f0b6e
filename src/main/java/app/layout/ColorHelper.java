/*
 * Helpers for theme text: keyOf builds a lookup key from an element's attributes, and parseColor
 * turns a hex colour string into a weighted luminance and an alpha, packed in a ScaledSize.
 */
package app.layout;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

import collections.ArraySets;

import kotlin.Pair;

import kotlin.text.StringsKt;

public abstract class ColorHelper {
    public static final Set textKeys = ArraySets.setOf(new String[]{"text", "datetime"});
    public static final Pair defaultThresholds = new Pair(Float.valueOf(0.1f), Float.valueOf(0.05f));

    /**
     * Tries metadata, then systemdata, then text, and uses the first one present. The first two
     * are trimmed and lowercased, while text is kept as written. For example, metadata " Name "
     * gives "metadata:name". Returns null when none of the three is set.
     */
    public static final String keyOf(ThemeElement element) {
        Map map = element.attributes;
        String metadata = (String) map.get("metadata");
        if (metadata != null) {
            return "metadata:".concat(StringsKt.trim(metadata).toString().toLowerCase(Locale.ROOT));
        }
        String systemdata = (String) map.get("systemdata");
        if (systemdata != null) {
            return "systemdata:".concat(StringsKt.trim(systemdata).toString().toLowerCase(Locale.ROOT));
        }
        String text = (String) map.get("text");
        if (text != null) {
            return "text:".concat(text);
        }
        return null;
    }

    // returns the relative luminance and alpha of a hex color
    public static final ScaledSize parseColor(String str) {
        Long lJ0;
        // Null input stays null; otherwise surrounding whitespace and a single leading # are
        // removed.
        String strV0 = (str == null || (strV0 = StringsKt.trim(str).toString()) == null) ? null : StringsKt.removePrefix(strV0, "#");
        if (strV0 != null) {
            int length = strV0.length();
            // Only 6-digit RGB and 8-digit RGBA forms are accepted; any other length, or digits
            // that are not hex, fall through to the default.
            if (length != 6 && length != 8) {
                strV0 = null;
            }
            if (strV0 != null && (lJ0 = StringsKt.toLongOrNull(strV0, 16)) != null) {
                long jLongValue = lJ0.longValue();
                int length2 = strV0.length();
                int i = 255;
                if (length2 == 8) {
                    i = (int) (jLongValue & 255);
                }
                // With 8 digits, the low byte is alpha and is shifted off, so the three lowest
                // bytes left are blue, green and red, in that order.
                if (strV0.length() == 8) {
                    jLongValue >>>= 8;
                }
                // Channels are weighted 0.2126 red, 0.7152 green and 0.0722 blue. For example,
                // "#FF0000" gives 0.2126 with alpha 255.
                return new ScaledSize((jLongValue & 255) / 255.0f * 0.0722f + (((jLongValue >> 8) & 255) / 255.0f * 0.7152f + ((jLongValue >> 16) & 255) / 255.0f * 0.2126f), i);
            }
        }
        // A missing or malformed colour is treated as luminance 1 and fully opaque.
        return new ScaledSize(1.0f, 255);
    }
}
