package app.bralevex

/** Maps a system's name to the file names of its bundled art. */
object SystemNameMapping {
    /** The name as the bundled logo files are named: lower case, without the blanks around it. */
    fun normalizeFileName(systemName: String): String = systemName.trim().lowercase()
}
