package app.delete.result;

/**
 * What a delete removed; the quick-delete message reads ordinal 0 as files and 1 as folders.
 */
public enum DeleteType {
    FILES,
    FOLDERS
}
