/*
 * Holds one meter row's label and value, with optional supporting text and fraction.
 */
package app.faq

data class MonitorMeterItem(
  val label: String,
  val value: String,
  val supporting: String? = null,
  val fraction: Float? = null,
)
