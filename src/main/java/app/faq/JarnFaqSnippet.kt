/*
 * Pairs a label with a block of text, forming one snippet attached to a FAQ answer.
 */
package app.faq

data class JarnFaqSnippet(
    val label: String,
    val text: String
)
