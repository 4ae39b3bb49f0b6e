package app.backup;

/** Outcome of saving a game collection. */
public interface CollectionResult {
}
