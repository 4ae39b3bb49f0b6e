/*
 * One picker row: a key, a label, optional supporting text and a click action.
 */
package app.systems2

data class SystemPickerRow(
    val key: String,
    val label: String,
    val supporting: String?,
    val onClick: () -> Unit,
)
