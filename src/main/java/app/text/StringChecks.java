package app.text;

import kotlin.text.StringsKt;

/**
 * String checks shared by the Java classes.
 */
public final class StringChecks {
    private StringChecks() {
    }

    /** True when the text is empty or holds only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
