package app.library5;

/**
 * Key the letter jump filters on.
 */
public interface LetterKey {
}
