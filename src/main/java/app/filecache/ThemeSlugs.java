package app.filecache;

import kotlin.text.Regex;

public abstract class ThemeSlugs {
    /** Matches runs of characters that are not lowercase letters or digits. */
    public static final Regex nonSlugPattern = new Regex("[^a-z0-9]+");
}
