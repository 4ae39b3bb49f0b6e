/*
 * Shared constants and pure helpers for text: a list of minute values, regex patterns, URL
 * sanitising and duration formatting.
 */
package app.ui.compose2;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

public abstract class TextUtils2 {

    public static final List sleepTimerMinutes = CollectionsKt.listOf(new Integer[]{0, 15, 30, 60, 120, 360, 720});
    /**
     * A colon followed directly by a digit does not count as a scheme, so "localhost:8080" does
     * not match while "mailto:" does.
     */
    public static final Regex schemePattern = new Regex("^[a-z][a-z0-9+.-]*:(?!\\d)");
    /**
     * The whole string must be http or https with a host part free of whitespace, slashes, ?, #, @
     * and backslashes; matching is case-sensitive.
     */
    public static final Regex urlPattern = new Regex("^https?://[^\\s/?#@\\\\]+([/?#].*)?$");
    public static final Regex scriptStylePattern = new Regex("<(script|style)\\b[^>]*>.*?(</\\1\\s*>|$)", ArraysKt.toSet(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL}));
    public static final Regex blankLinesPattern = new Regex("\\n{3,}");

    /**
     * Returns the trimmed URL only when it has at most 2048 characters and fully matches
     * urlPattern, otherwise the empty string; null input throws.
     */
    public static final String sanitizeUrl(String url) {
        url.getClass();
        String trimmed = StringsKt.trim(url).toString();
        return trimmed.length() <= 2048 && urlPattern.matches(trimmed)
            ? trimmed
            : "";
    }

    /**
     * Division truncates toward zero and negatives clamp to 0: 3725000 ms gives 1:02:05, 65000
     * gives 1:05, and -500 gives 0:00.
     */
    public static final String formatDuration(long ms) {
        long totalSeconds = ms / 1000;
        if (totalSeconds < 0) totalSeconds = 0;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        return hours > 0
            ? String.format("%d:%02d:%02d", hours, minutes, seconds)
            : String.format("%d:%02d", minutes, seconds);
    }
}
