package text;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * String helpers for the Java classes; each does what Kotlin's function of the same name does.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** The text without its last n characters. */
    public static String dropLast(int n, String text) {
        return StringsKt.dropLast(text, n);
    }

    /** Whether the text is empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** The text without suffix at its end, or the text itself when it does not end so. */
    public static String removeSuffix(String text, String suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }

    /**
     * The text split at each of the delimiters, with no limit on the parts (the mask of Kotlin's
     * defaults leaves ignoreCase off and limit unset).
     */
    public static List<String> split(CharSequence text, char[] delimiters, int mask) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** The part after the last delimiter, or the whole text when there is none. */
    public static String substringAfterLast(String text, char delimiter) {
        return StringsKt.substringAfterLast(text, delimiter, text);
    }

    /** The part after the last delimiter, or missingDelimiterValue when there is none. */
    public static String substringAfterLast(char delimiter, String text, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trim(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    /** At most the first n characters of the text. */
    public static String truncate(int n, String text) {
        return StringsKt.take(text, n);
    }
}
