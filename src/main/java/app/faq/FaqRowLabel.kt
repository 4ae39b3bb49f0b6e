/*
 * Pairs a row's label text with an optional supporting line, null by default.
 */
package app.faq

data class FaqRowLabel(
    val label: String,
    val supporting: String? = null,
)
