package app.library5;

/**
 * Contract for an entry that exposes a key string and a title string.
 */
public interface KeyedTitle {
    String getKey();

    String getTitle();
}
