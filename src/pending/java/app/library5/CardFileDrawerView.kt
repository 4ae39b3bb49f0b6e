/*
 * Holds drawer letters with a selected index and count. An index outside the letters yields the
 * first entry of Alphabet.letters.
 */
package app.library5

data class CardFileDrawerView(
    val letters: DrawerLetters,
    val index: Int,
    val count: Int,
) {
    val currentLetter: String
        get() = if (index in letters.items.indices) letters.items[index] else Alphabet.letters.first() as String
}
