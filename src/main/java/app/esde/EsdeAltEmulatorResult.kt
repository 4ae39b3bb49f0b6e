/*
 * Tallies one emulator import run, plus the labels that could not be applied.
 */
package app.esde

data class EsdeAltEmulatorResult(
    val systemsSet: Int = 0,
    val gamesSet: Int = 0,
    val keptExisting: Int = 0,
    val gamesNotInLibrary: Int = 0,
    val skipped: List<EsdeAltEmulatorSkip> = emptyList(),
)
