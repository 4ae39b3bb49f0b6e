package app.filecache;

/** The result of saving the script into Downloads; {@link SavedResult} when it was written. */
public interface SaveOutcome {
}
