package app.audio;

/**
 * A section of the jingle repositories page.
 */
public interface Section {
}
