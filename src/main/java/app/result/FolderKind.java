package app.result;

/** What a delete removed. */
public enum FolderKind {
    FOLDERS
}
