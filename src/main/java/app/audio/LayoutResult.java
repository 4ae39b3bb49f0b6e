package app.audio;

/**
 * What the jingle repositories page shows: search results or a confirmation.
 */
public interface LayoutResult {
}
