package app.text;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * String helpers for the Java classes; each does what Kotlin's function of the same name does.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Whether text contains other, ignoring case when ignoreCase is set. */
    public static boolean containsIgnoreCase(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** Whether the text is empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** The text without prefix at its start, or the text itself when it does not start so. */
    public static String removePrefix(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** The text without suffix at its end, or the text itself when it does not end so. */
    public static String removeSuffix(String text, String suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }

    /**
     * The text split at each delimiter into at most limit parts (0 for no limit); mask is the mask
     * of Kotlin's defaults, which leaves ignoreCase off.
     */
    public static List<String> split(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, limit);
    }
}
