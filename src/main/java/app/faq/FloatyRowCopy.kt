/*
 * Pairs a primary label with a supporting line of text as one immutable value.
 */
package app.faq

data class FloatyRowCopy(
  val label: String,
  val supporting: String,
)
