package app.audio;

/**
 * The sheet the jingle folders page shows over its list: a folder's actions or the confirmation to
 * remove it.
 */
public interface FolderSheetState {
}
