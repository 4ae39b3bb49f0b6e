package app.text;

import kotlin.text.StringsKt;

/**
 * Prefix and suffix tests for the Java classes, as Kotlin's startsWith and endsWith.
 */
public final class TextKt {
    private TextKt() {
    }

    /** Whether text starts with prefix, ignoring case when ignoreCase is set. */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** Whether text ends with suffix, ignoring case when ignoreCase is set. */
    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** The UTF-8 text of bytes, as Kotlin's decodeToString. */
    public static String decodeToString(byte[] bytes) {
        return StringsKt.decodeToString(bytes);
    }
}
