package app.library5

import java.util.Locale

/**
 * The letter a title files under in the library's letter index: empty, blank or non-letter starts
 * file under "#". Letters are uppercased with Locale.ROOT, e.g. "  zelda" gives "Z". (It stood in
 * CardLayoutUtils (not yet compiled) as firstLetterKey, which no file called; its callers name it
 * normalizeText.)
 */
fun normalizeText(name: String): String {
    val first = name.trimStart().firstOrNull()
    if (first != null && Character.isLetter(first)) {
        return first.toString().uppercase(Locale.ROOT)
    }
    return "#"
}
