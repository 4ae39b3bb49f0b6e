/*
 * A value holder pairing a tab letter string with an on flag; equality, hash and text are all
 * built from both fields.
 */
package app.library5;

public final class StacksTabMark {
    public String letter;
    public boolean on;

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StacksTabMark) {
                StacksTabMark other = (StacksTabMark) obj;
                // letter must be non-null, because equals and hashCode dereference it.
                return this.letter.equals(other.letter) && this.on == other.on;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // For example, the hash is 31 times letter.hashCode() plus Boolean.hashCode(on), which is
        // 1231 for true and 1237 for false.
        return Boolean.hashCode(this.on) + (this.letter.hashCode() * 31);
    }

    public final String toString() {
        return "StacksTabMark(letter=" + this.letter + ", on=" + this.on + ")";
    }
}
