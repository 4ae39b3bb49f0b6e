/*
 * Value key that wraps one char. Equality, hashing and text are all derived from that char alone,
 * so two Letter objects holding 'B' are interchangeable as map or set keys.
 */
package app.library5;

/**
 * Letter jump key for a single letter.
 */
public final class Letter implements LetterKey {
    public final char letter;

    public Letter(char letter) {
        this.letter = letter;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is also false for null, so equals(null) returns false.
        if (!(o instanceof Letter)) {
            return false;
        }
        Letter other = (Letter) o;
        return letter == other.letter;
    }

    @Override
    public final int hashCode() {
        return Character.hashCode(letter);
    }

    @Override
    public final String toString() {
        return "Letter(letter=" + letter + ")";
    }
}
