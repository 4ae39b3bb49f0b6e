/*
 * Read access to a library item's index, key and title.
 */
package app.library5;

public interface LibraryEntry {
    int getIndex();

    String getKey();

    String getTitle();
}
