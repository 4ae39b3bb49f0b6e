package app.ui.settings;

/**
 * The state of a settings search; SearchResult is the one that carries counts.
 */
public interface SearchStatus {
}
