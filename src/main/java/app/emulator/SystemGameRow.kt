/*
 * Holds a mutable key and nullable rowEmulator for one row.
 */
package app.emulator

internal data class SystemGameRow(
    var key: String,
    var rowEmulator: String?,
)
