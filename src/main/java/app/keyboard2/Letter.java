/*
 * A key holding one mutable character, where equality and hash depend only on that character.
 */
package app.keyboard2;

public final class Letter implements StartupStatistics {
    /**
     * The hash follows this field, so it should not change while the Letter is a key in a hashed
     * map or set.
     */
    public char character;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Letter)) {
            return false;
        }
        Letter other = (Letter) o;
        return character == other.character;
    }

    @Override
    public final int hashCode() {
        return Character.hashCode(character);
    }

    @Override
    public final String toString() {
        return "Letter(char=" + character + ")";
    }
}
