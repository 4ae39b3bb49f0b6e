package app.library5;

/**
 * What the library's stage shows: a game to continue playing, or the focused system.
 */
public interface LibraryStage {
}
