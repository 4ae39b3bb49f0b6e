package app.ui.compose2;

/**
 * Marks an item whose identity is its key.
 */
public interface Keyed {
}
