package app.esde2;

import text.DispatcherHolder;
import text.RegexOption;

public abstract class EsdePatterns {
    public static final DispatcherHolder gameTagPattern;
    public static final DispatcherHolder favoritePattern;

    static {
        RegexOption regexOption = RegexOption.IGNORE_CASE;
        // The whitespace-or-'>' class keeps "<gamelist>" from counting as a game.
        gameTagPattern = new DispatcherHolder("<game[\\s>]", 0);
        // Matches only a true value, allowing whitespace inside the tags.
        favoritePattern = new DispatcherHolder("<favorite>\\s*true\\s*</favorite>", 0);
    }
}
