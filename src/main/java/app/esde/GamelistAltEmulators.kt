package app.esde

/**
 * LinkedHashMap keeps the gamelist order, which decides which label wins on duplicates.
 */
data class GamelistAltEmulators(
    val systemLabel: String?,
    /** Per-game path mapped to its emulator label. */
    val gameLabels: LinkedHashMap<String, String>,
)
