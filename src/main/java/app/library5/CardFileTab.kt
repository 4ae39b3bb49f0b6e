/*
 * Holds a tab's letter and on flag as a value: two tabs are equal and hash alike only when both
 * the letter and the flag match.
 */
package app.library5

internal class CardFileTab (
    val letter: String,
    val on: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardFileTab) return false

        if (letter != other.letter) return false
        if (on != other.on) return false

        return true
    }

    override fun hashCode(): Int {
        var result = letter.hashCode()
        result = 31 * result + on.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardFileTab(letter=$letter, on=$on)"
    }
}
