package app.theme4;

import java.util.Locale;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/** Lowercase slug of a name: runs outside a-z and 0-9 become hyphens; "theme" when nothing is left. */
public abstract class ThemeSlug {
    public static final Regex nonSlugPattern = new Regex("[^a-z0-9]+");

    public static final String slugify(String str) {
        // Locale.ROOT makes the result independent of the device locale; under Turkish rules, for
        // example, "I" would not lowercase to "i".
        String lowerCase = str.toLowerCase(Locale.ROOT);
        String trimChar = StringsKt.trim(StringsKt.take(StringsKt.trim(nonSlugPattern.replace(lowerCase, "-"), '-'), 48), '-');
        // An empty result falls back to "theme".
        return trimChar.length() == 0 ? "theme" : trimChar;
    }
}
