package search

import java.text.Normalizer
import java.util.Locale

private val combiningMarks = Regex("\\p{Mn}+")

/**
 * The form search compares and sorts text in: accents dropped (the text is decomposed and its combining marks
 * removed), lowercased with Locale.ROOT so the result does not depend on the device language, and trimmed.
 * For example "  Pokémon Émeraude " gives "pokemon emeraude".
 */
fun normalize(text: String): String =
    combiningMarks.replace(Normalizer.normalize(text, Normalizer.Form.NFD), "").lowercase(Locale.ROOT).trim()
