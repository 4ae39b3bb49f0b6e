/*
 * One ROM of a system, keyed by joined path, with its current emulator package.
 */
package app.esde

data class EsdeSystemGame(
    val key: String,
    val rowEmulator: String?,
)
