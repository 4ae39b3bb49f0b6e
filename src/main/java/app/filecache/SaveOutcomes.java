package app.filecache;

/**
 * The outcome of a save that wrote nothing, as {@link ScriptDownloader#saveScript} returns it when Downloads gave no
 * entry or the entry could not be written.
 */
public enum SaveOutcomes implements SaveOutcome {
    NOT_SAVED
}
