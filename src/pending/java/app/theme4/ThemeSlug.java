package app.theme4;

import java.util.Locale;

/** Lowercase slug of a name: runs outside a-z and 0-9 become hyphens; "theme" when nothing is left. */
public abstract class ThemeSlug {
    public static final rc.k nonSlugPattern = new rc.k("[^a-z0-9]+");

    public static final String slugify(String str) {
        // Locale.ROOT makes the result independent of the device locale; under Turkish rules, for
        // example, "I" would not lowercase to "i".
        String lowerCase = str.toLowerCase(Locale.ROOT);
        String trimChar = rc.m_2.W0(rc.m_2.S0(48, rc.m_2.W0(nonSlugPattern.f(lowerCase, "-"), '-')), '-');
        // An empty result falls back to "theme".
        return trimChar.length() == 0 ? "theme" : trimChar;
    }
}
