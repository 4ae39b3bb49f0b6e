package app.canvas;

/**
 * What an undoable canvas change did to its item.
 */
public enum UndoStatus {
    Removed,
    Moved,
    MovedToFolder
}
