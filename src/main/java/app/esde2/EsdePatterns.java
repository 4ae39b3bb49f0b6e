/*
 * Holds two case-insensitive regexes: one finds a game opening tag, the other finds a favorite
 * element whose content is true, allowing whitespace around it.
 */
package app.esde2;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

public abstract class EsdePatterns {
    public static final Regex gameTagPattern;
    public static final Regex favoritePattern;

    static {
        RegexOption regexOption = RegexOption.IGNORE_CASE;
        // The [\s>] guard keeps tags such as <gamelist> from matching.
        gameTagPattern = new Regex("<game[\\s>]", regexOption);
        favoritePattern = new Regex("<favorite>\\s*true\\s*</favorite>", regexOption);
    }
}
