package app.filecache;

import app.text.TextPattern;

public abstract class ThemeSlugs {
    /** Matches runs of characters that are not lowercase letters or digits. */
    public static final TextPattern nonSlugPattern = new TextPattern("[^a-z0-9]+");
}
