package app.launcher;

/**
 * What the background music plays (AudioPlayer.sourceMode, bg_music_mode): the tracks of a chosen
 * folder in turn, or one chosen file. AudioPlayer reads ordinal 0 as the folder, 1 as the file;
 * app.launcher4.PathKind is this enum under the name its callers give it.
 */
public enum UiMessage {
    FOLDER,
    SINGLE_FILE,
}
